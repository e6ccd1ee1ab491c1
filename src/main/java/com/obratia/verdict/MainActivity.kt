/*
 * Hosts the signed-in app: onCreate sends users without a session to SplashPage, wires the bottom
 * navigation so each tab keeps its own saved back stack, and subscribes to RxBus navigation
 * events, which are all carried out on the UI thread. Deep links from push extras or the launching
 * intent are followed once, then removed from the intent. Location requests remember the requested
 * LocationType across the permission dialog and answer through RxBus events. Picked images are
 * uploaded to Firebase Storage before their download URL is handed to DataManager. Back presses
 * fall through the current screen, the tab's stack, the home tab and finally the activity.
 */
package com.obratia.verdict

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.storage.FirebaseStorage
import com.obratia.verdict.findfriends.FindFriendsActivity
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseActivity
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.OnBackPressListener
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.Util
import com.obratia.verdict.leagues.UploadMessageReceiver
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.User
import com.obratia.verdict.splashPage.SplashPage
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * The signed-in shell: a bottom navigation over the home, news, tournaments and profile graphs,
 * and the one place that carries out every RxNavigation request.
 */
class MainActivity : BaseActivity(), UploadMessageReceiver {

    /**
     * Set in onCreate after setContentView, so it must not be read before that point.
     */
    lateinit var navController: NavController
    lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navHostFragment: NavHostFragment
    private val navigationDisposables = CompositeDisposable()
    /**
     * Held here because the permission launcher's callback gets only the grant results, not the
     * type that was asked for.
     */
    private var requestedLocationType = LocationType.COORDINATES

    /**
     * Filled elsewhere with a WebView file-chooser callback and answered once in onActivityResult
     * under WEB_VIEW_UPLOAD.
     */
    override var messageReceiver: ValueCallback<Array<Uri>>? = null

    /**
     * Read on each access, so it reflects the latest refresh of the signed-in user.
     */
    val user: User?
        get() = DataManager.instance?.signedInUser

    /**
     * A denial publishes nothing, so listeners hear only about grants.
     */
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                RxBus.publish(RxEvent.ContactsPermissionGranted(true))
            }
        }

    /**
     * Any single grant counts, so coarse location alone leads to publishLocation.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.any { it }) {
                AnalyticsManager(this).logEvent(AnalyticsEvents.interactLocationServiceSuccess)
                publishLocation(requestedLocationType)
            } else {
                AnalyticsManager(this).logEvent(AnalyticsEvents.interactLocationServiceFailure)
                publishNoLocation()
            }
        }

    /**
     * GetContent gives null when the picker is cancelled, and then no upload starts.
     */
    private val photoUploadLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { uploadImageToFirebase(it) }
        }

    private val profileBackgroundUploadLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { uploadBannerToFirebase(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG = "MainActivity"
        // Without a session the app starts signed out, as the launcher does.
        if (!getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE).getBoolean(PreferenceKeys.SESSION, false)) {
            startActivity(Intent(this, SplashPage::class.java))
            finish()
            return
        }
        // The shared DataManager is created first, because the user getter and the upload steps
        // read DataManager.instance and yield null without it.
        DataManager.getInstance(this)
        storeSignedInUserID()
        submitRefreshedPushToken()
        // The layout must be set before the nav host fragment and bottom bar can be looked up.
        setContentView(R.layout.activity_main)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        bottomNavigationView = findViewById(R.id.bottomNavigationView)

        bottomNavigationView.setOnItemSelectedListener { item ->
            selectTab(item.itemId)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        bottomNavigationView.setOnItemReselectedListener { item ->
            val tabGraph = navController.graph.findNode(item.itemId) as? NavGraph
            // Reselecting a tab pops it back to its graph's start screen. An item whose id is not
            // a NavGraph is ignored.
            tabGraph?.let { navController.popBackStack(it.startDestinationId, false) }
        }
        // This keeps the checked item in step when navigation comes from RxBus or deep links
        // instead of a tap. Setting isChecked on the menu item does not fire the item-selected
        // listener.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            tabOf(destination)?.let { bottomNavigationView.menu.findItem(it)?.isChecked = true }
        }

        subscribeToNavigation()

        // On recreation the NavController restores its own stack, so the launching intent is not
        // followed a second time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    /**
     * Keeps the signed-in user's ID in the login preferences ("USER_ID"), where
     * DataManager.isSignedUser looks for it.
     */
    private fun storeSignedInUserID() {
        val preferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        // The lookup runs off the main thread. If no user is signed in, nothing is written and any
        // earlier ID stays.
        Thread {
            DataManager.getInstance(this).signedInUser?.userID()?.let {
                preferences.edit().putString(BundleKeys.userID, it).apply()
            }
        }.start()
    }

    /**
     * A push token that FirebaseMessagingService refreshed ("onTokenRefresh") goes to the server the
     * way the push settings screen sends it, and the flag is cleared.
     */
    private fun submitRefreshedPushToken() {
        val preferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        val fcmToken = preferences.getString("fcmToken", "")
        // Both the refresh flag and a non-empty stored token are needed; otherwise nothing is
        // sent.
        if (preferences.getBoolean("onTokenRefresh", false) && !fcmToken.isNullOrEmpty()) {
            val dataManager = DataManager.getInstance(this)
            Thread { dataManager.submitDeviceToken(fcmToken) }.start()
            // The flag is cleared as soon as the submission thread starts, without waiting for its
            // outcome.
            preferences.edit().putBoolean("onTokenRefresh", false).apply()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent calls see the newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        // Disposing the subscriptions stops RxBus events from reaching a destroyed activity.
        navigationDisposables.clear()
        super.onDestroy()
    }

    /**
     * Opens a tab's graph, keeping the back stack of the tab being left so it comes back when that
     * tab is selected again.
     */
    private fun selectTab(tabGraphID: Int) {
        // setPopUpTo with saveState pops everything above the root graph's start and saves it,
        // restoreState brings back the target tab's saved stack, and singleTop avoids stacking a
        // second copy. For example, leaving news with a detail open for profile saves that detail;
        // selecting news again restores it.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, false, true)
            .build()
        navController.navigate(tabGraphID, null, options)
    }

    /**
     * The bottom navigation item whose graph holds the destination, or null.
     */
    private fun tabOf(destination: NavDestination): Int? {
        // Walks up the destination's parent graphs and returns the first id that is also a menu
        // item. For example, a fragment nested in the home graph maps to the home item. Screens
        // outside every tab graph give null, and the checked item is left unchanged.
        var node: NavDestination? = destination
        while (node != null) {
            if (bottomNavigationView.menu.findItem(node.id) != null) {
                return node.id
            }
            node = node.parent
        }
        return null
    }

    private fun subscribeToNavigation() {
        // Each handler hops to the UI thread with runOnUiThread, because RxBus may emit on any
        // thread. An error that reaches onError ends that subscription, as in RxJava, and is only
        // logged.
        navigationDisposables.add(RxBus.listen(RxNavigation.Navigate::class.java).subscribe({ event ->
            runOnUiThread { navigate(event.fragmentID, event.bundle) }
        }, { logNonFatalIssue(it.toString()) }))

        navigationDisposables.add(RxBus.listen(RxNavigation.NavigateDialogFragment::class.java).subscribe({ event ->
            runOnUiThread {
                // Dialogs are shown in the nav host's child fragment manager and tagged with their
                // class's simple name.
                event.fragment.show(navHostFragment.childFragmentManager, event.fragment::class.java.simpleName)
            }
        }, { logNonFatalIssue(it.toString()) }))

        // Only the class of event.activity is used: a fresh instance is started without extras.
        navigationDisposables.add(RxBus.listen(RxNavigation.NavigateActivity::class.java).subscribe({ event ->
            runOnUiThread { startActivity(Intent(this, event.activity::class.java)) }
        }, { logNonFatalIssue(it.toString()) }))

        navigationDisposables.add(RxBus.listen(RxNavigation.NavigateToTournaments::class.java).subscribe({
            // Setting selectedItemId fires the item-selected listener, so this goes through
            // selectTab just like a tap.
            runOnUiThread { bottomNavigationView.selectedItemId = R.id.nav_graph_tournaments }
        }, { logNonFatalIssue(it.toString()) }))

        navigationDisposables.add(RxBus.listen(RxNavigation.NavigationByUrl::class.java).subscribe({ event ->
            runOnUiThread { handleUrlWithNavController(event.url) }
        }, { logNonFatalIssue(it.toString()) }))

        navigationDisposables.add(RxBus.listen(RxNavigation.NavigateContactSupport::class.java).subscribe({
            runOnUiThread { displayContactSupport() }
        }, { logNonFatalIssue(it.toString()) }))

        navigationDisposables.add(RxBus.listen(RxNavigation.NavigateSupportChat::class.java).subscribe({
            runOnUiThread {
                // Builds a webview link to the help path, titled with the localized support
                // string.
                findNavigationDestination("obratia://webview?path=/help&title=" + getString(R.string.support))
            }
        }, { logNonFatalIssue(it.toString()) }))

        navigationDisposables.add(RxBus.listen(RxNavigation.NavigateKYC::class.java).subscribe({
            runOnUiThread { displayIdentityVerification() }
        }, { logNonFatalIssue(it.toString()) }))
    }

    private fun navigate(destinationID: Int, bundle: Bundle?) {
        try {
            // Without arguments, a destination already on the back stack is gone back to, not stacked again.
            if (bundle == null && navController.popBackStack(destinationID, false)) return
            // With a bundle, a new copy of the destination is always pushed.
            navController.navigate(destinationID, bundle)
        } catch (e: IllegalArgumentException) {
            AnalyticsManager(this).logEvent(AnalyticsEvents.deeplinkNotFound, JSONObject().apply {
                put("destination", resources.getResourceEntryName(destinationID))
            })
            logNonFatalIssue(e.toString())
        }
    }

    /**
     * A push notification's deep link (the PUSHINFO extra) or a link the activity was opened with
     * is followed once the shell is in place.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val pushInfo = intent.getBundleExtra("PUSHINFO")
        if (pushInfo != null) {
            // Removing the extra means the same intent is not followed again by a later call.
            intent.removeExtra("PUSHINFO")
            AnalyticsManager(this).logEvent(AnalyticsEvents.interactPushNotification, JSONObject().apply {
                put("notificationName", pushInfo.getString("notificationName", ""))
            })
            val deepLink = pushInfo.getString("deeplink")
            if (!deepLink.isNullOrEmpty()) {
                followDeepLink(deepLink)
            }
            // A push bundle takes precedence over the intent's data, even when it has no deep
            // link.
            return
        }

        val link = intent.dataString
        // Links containing "magiclink" are not followed here, and their data stays on the intent.
        if (link != null && !link.contains("magiclink")) {
            // The data is cleared so the same link is not replayed.
            intent.data = null
            AnalyticsManager(this).logEvent(AnalyticsEvents.interactDeeplinkExternal, JSONObject().apply {
                put("url", link)
            })
            followDeepLink(link)
        }
    }

    private fun followDeepLink(link: String) {
        try {
            findNavigationDestination(link)
            // Confirmation is logged only when findNavigationDestination returns without throwing;
            // any exception is recorded as deeplinkError instead.
            AnalyticsManager(this).logEvent(AnalyticsEvents.interactDeeplinkConfirmed, JSONObject().apply {
                put("url", link)
            })
        } catch (e: Exception) {
            AnalyticsManager(this).logEvent(AnalyticsEvents.deeplinkError, JSONObject().apply {
                put("url", link)
            })
            logNonFatalIssue(e.toString())
        }
    }

    /**
     * Event links open the event's fight pager in the current tab; every other link goes through
     * findNavigationDestination.
     */
    fun handleUrlWithNavController(url: String) {
        val uri = Uri.parse(url)
        val parts = ArrayList<String>()
        if (uri.scheme == "obratia") {
            uri.host?.let { parts.add(it) }
        }
        parts.addAll(uri.pathSegments)

        val eventIndex = parts.indexOf("event")
        if (eventIndex < 0) {
            findNavigationDestination(url)
            return
        }
        val eventID = parts.getOrNull(eventIndex + 1)
        if (eventID.isNullOrEmpty()) {
            navigate(R.id.eventsFragment, bundleOf("userID" to (uri.getQueryParameter("userID") ?: "")))
        } else {
            val bundle = bundleOf(
                "eventID" to eventID,
                "userID" to (uri.getQueryParameter("userID") ?: "")
            )
            navigate(R.id.rootNavigation, bundle)
        }
    }

    private fun displayContactSupport() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_support_url))))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Identity checks go through the user-information gate until the verification SDK can be
     * started from here.
     */
    private fun displayIdentityVerification() {
        navigate(R.id.collectUserFragment, null)
    }

    fun displayProfileFragment(user: User, hideKeyboard: Boolean = false) {
        // Delegates to the username overload.
        displayProfileFragment(user.username(), hideKeyboard)
    }

    /**
     * A BFFUser carries no username, so the profile opens once the user has been looked up.
     */
    fun displayProfileFragment(user: BFFUser, hideKeyboard: Boolean = false) {
        // The lookup is asynchronous. A response without user.username opens nothing, and a
        // failure is only logged.
        DataManager.getInstance(this).getUser(user.userID.toString(), object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                val username = response?.optJSONObject("user")?.optString("username", "") ?: ""
                if (username.isNotEmpty()) {
                    displayProfileFragment(username, hideKeyboard)
                }
            }

            override fun onFailure(response: String) {
                logNonFatalIssue(response)
            }
        })
    }

    fun displayProfileFragment(username: String, hideKeyboard: Boolean = false) {
        if (hideKeyboard) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when some view holds focus.
            currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        }
        // Because a bundle is passed, each call pushes a new profile screen, even for the same
        // username.
        navigate(R.id.bffProfileFragment, bundleOf("username" to username))
    }

    /**
     * Shows a banner in the container. The ad view stays hidden until an ad loads.
     */
    fun loadAdMob(adContainer: ViewGroup, adUnitID: String) {
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = adUnitID
        adView.visibility = View.GONE
        adView.adListener = AdRevealListener(adView)
        // Earlier children are removed, so repeated calls leave a single banner in the container.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        // The container is shown straight away, while the ad view itself starts GONE.
        adContainer.visibility = View.VISIBLE
        adView.loadAd(AdRequest.Builder().build())
    }

    fun shareVerdictUrl(url: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // The chooser has no title, and the user picks the app that receives the plain-text URL.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * True when no screen of the current tab lies below the one on top.
     */
    fun firstInBackStack(): Boolean {
        // No previous entry means the back stack holds a single entry.
        val previous = navController.previousBackStackEntry ?: return true
        // The entry below a tab's first screen is its graph. For example, a stack of root graph,
        // home graph and homeFragment gives true.
        return previous.destination is NavGraph
    }

    fun profileNavSelected(): Boolean {
        return bottomNavigationView.selectedItemId == R.id.nav_graph_profile
    }

    fun displayFindFriendsActivity(requestCode: Int) {
        // The result comes back in onActivityResult; only REQUEST_CODE and
        // REQUEST_CODE_FOR_CHALLENGES are acted on there.
        startActivityForResult(Intent(this, FindFriendsActivity::class.java), requestCode)
    }

    fun contactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestContactsPermission() {
        // The rationale dialog comes first when the system asks for one. Cancelling it publishes
        // nothing.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setMessage(getString(R.string.contact_permission_reason))
                .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                    contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }
                .setNegativeButton(getString(android.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Publishes the device location once permission is held: coordinates as
     * LocationServiceCoordinates, address attributes as LocationServiceUpdate. Without permission
     * or a fix, LocationServiceCoordinates carries hasAccess false.
     */
    fun checkLocationPermissions(locationType: LocationType) {
        // Stored first so that the permission callback publishes the same type that was asked for.
        requestedLocationType = locationType
        AnalyticsManager(this).logEvent(AnalyticsEvents.interactLocationService)
        when {
            // Posted, so callers that subscribe right after asking still get the answer.
            hasLocationPermission() -> window.decorView.post { publishLocation(locationType) }
            // Only the fine permission's rationale is consulted.
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> showLocationRationale()
            else -> requestLocationPermission()
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either grant is enough, so coarse alone passes.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        // Both permissions are requested together; the user may grant only coarse, which the
        // launcher callback accepts.
        locationPermissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    private fun showLocationRationale() {
        // The negative and neutral buttons both publish hasAccess false. The neutral one does so
        // right after opening the app's settings page, without waiting for the user to return.
        AlertDialog.Builder(this, R.style.MyDialogTheme)
            .setTitle(getString(R.string.location_permission_coordinates_rationale_title))
            .setMessage(getString(R.string.location_permission_coordinates_rationale_message))
            .setPositiveButton(getString(R.string.location_permission_coordinates_rationale_positive)) { _, _ ->
                requestLocationPermission()
            }
            .setNegativeButton(getString(R.string.location_permission_coordinates_rationale_negative)) { _, _ ->
                publishNoLocation()
            }
            .setNeutralButton(getString(R.string.location_permission_coordinates_rationale_neutral)) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                publishNoLocation()
            }
            .show()
    }

    @SuppressLint("MissingPermission")
    private fun publishLocation(locationType: LocationType) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists only enabled providers. The newest last-known fix across them,
        // by time, is used when there is one.
        val providers = locationManager.getProviders(true)
        val lastKnown = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (lastKnown != null) {
            onLocation(lastKnown, locationType)
            return
        }
        // With no cached fix, a fresh fix is requested from the first enabled provider. With no
        // enabled provider at all, the answer is no location.
        val provider = providers.firstOrNull()
        if (provider == null) {
            publishNoLocation()
            return
        }
        // The callback runs on the main executor. There is no cancellation signal, so the request
        // runs until a fix or null arrives.
        LocationManagerCompat.getCurrentLocation(
            locationManager, provider, null as androidx.core.os.CancellationSignal?,
            ContextCompat.getMainExecutor(this)
        ) { location ->
            if (location != null) onLocation(location, locationType) else publishNoLocation()
        }
    }

    private fun onLocation(location: Location, locationType: LocationType) {
        when (locationType) {
            LocationType.COORDINATES -> {
                RxBus.publish(RxEvent.LocationServiceCoordinates(location.latitude, location.longitude, true))
            }
            LocationType.ADDRESS_ATTRIBUTES -> {
                // The reverse lookup runs on its own thread and takes only the first address.
                // Missing country or admin-area values become "".
                Thread {
                    try {
                        @Suppress("DEPRECATION")
                        val address = Geocoder(this).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                        // When there is no address or the lookup throws, no LocationServiceUpdate
                        // is published at all.
                        if (address != null) {
                            runOnUiThread {
                                RxBus.publish(RxEvent.LocationServiceUpdate(address.countryCode ?: "", address.adminArea ?: ""))
                            }
                        }
                    } catch (e: Exception) {
                        logNonFatalIssue(e.toString())
                    }
                }.start()
            }
        }
    }

    private fun publishNoLocation() {
        // Listeners must check hasAccess, because 0.0, 0.0 is also a real coordinate.
        RxBus.publish(RxEvent.LocationServiceCoordinates(0.0, 0.0, false))
    }

    fun promptForReview() {
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // The completion event is logged whenever the launch task completes, whether or
                // not a review was actually left.
                manager.launchReviewFlow(this, request.result).addOnCompleteListener {
                    AnalyticsManager(this).logEvent(AnalyticsEvents.launchInAppCompleteReview)
                }
            } else {
                AnalyticsManager(this).logEvent(AnalyticsEvents.launchInAppCompleteFailure)
                // A failed request logs its exception and shows nothing to the user.
                logNonFatalIssue(request.exception.toString())
            }
        }
    }

    fun initializePhotoUploadLauncher() {
        // The picker is limited to image MIME types, and the chosen image goes to
        // uploadImageToFirebase.
        photoUploadLauncher.launch("image/*")
    }

    fun initializeProfileBackgroundUploadLauncher() {
        // The chosen image goes to uploadBannerToFirebase.
        profileBackgroundUploadLauncher.launch("image/*")
    }

    private fun uploadImageToFirebase(uri: Uri) {
        // The object name is the user ID plus the current time in milliseconds, so each upload
        // gets a new file rather than overwriting one.
        val reference = FirebaseStorage.getInstance().reference
            .child("profileImages/${user?.userID()}/${System.currentTimeMillis()}.jpg")
        // Rethrowing the upload's exception inside continueWithTask skips the download-URL step
        // and sends the error to the failure listener. On success, the URL goes to DataManager
        // with ProfileImageUpdateCallback, and a failure shows its message in a toast.
        reference.putFile(uri)
            .continueWithTask { task ->
                task.exception?.let { throw it }
                reference.downloadUrl
            }
            .addOnSuccessListener { downloadUri ->
                DataManager.instance?.updateUserProfileImage(downloadUri.toString(), ProfileImageUpdateCallback(this))
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }
    }

    private fun uploadBannerToFirebase(uri: Uri) {
        val reference = FirebaseStorage.getInstance().reference
            .child("bannerImages/${user?.userID()}/${System.currentTimeMillis()}.jpg")
        // Works the same way as the profile image upload, but the URL goes to updateBannerImage,
        // and a failure is only logged instead of shown.
        reference.putFile(uri)
            .continueWithTask { task ->
                task.exception?.let { throw it }
                reference.downloadUrl
            }
            .addOnSuccessListener { downloadUri ->
                DataManager.instance?.updateBannerImage(downloadUri.toString(), BannerImageUpdateCallback(this))
            }
            .addOnFailureListener { e ->
                logNonFatalIssue(e.toString())
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The enum's ordinal is used as the request code. parseResult gives null on cancel,
            // and the callback is cleared so it is answered only once.
            ActivityRequestCode.WEB_VIEW_UPLOAD.ordinal -> {
                messageReceiver?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                messageReceiver = null
            }
            FindFriendsActivity.REQUEST_CODE, FindFriendsActivity.REQUEST_CODE_FOR_CHALLENGES -> {
                // The picked user comes back as a JSON string, which is rebuilt into a User before
                // its profile opens.
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra(Util.userObject)?.let { userJson ->
                        displayProfileFragment(User(JSONObject(userJson)))
                    }
                }
            }
        }
    }

    /**
     * A screen that handles back itself goes first; then the current tab's back stack; then the
     * home tab; on the home tab's first screen the app closes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The nav host marks the visible destination as its primary navigation fragment, so that
        // fragment gets the first say.
        val current = navHostFragment.childFragmentManager.primaryNavigationFragment
        if (current is OnBackPressListener && current.onBackPressed()) {
            return
        }
        if (!firstInBackStack()) {
            navController.popBackStack()
            return
        }
        if (bottomNavigationView.selectedItemId != R.id.nav_graph_home) {
            // On another tab's first screen, back switches to home through selectTab, which
            // restores home's saved stack.
            bottomNavigationView.selectedItemId = R.id.nav_graph_home
            return
        }
        // Reached only on the home tab's first screen, where the default behaviour closes the
        // activity.
        super.onBackPressed()
    }
}
