/*
 * Base screen class that keeps one inflated root view across view recreations and owns a
 * main-thread coroutine scope and a progress dialog, both torn down in onDestroy. Subclasses pass
 * a server JSON response to checkSponsor, which chooses among the open display hooks that they
 * override. Those hooks can call displaySponsorImage to load, animate and track a banner.
 * launchInAppReview requests and launches the review flow through the shared scope, then goes
 * back.
 */
package com.obratia.verdict.helper

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.VDProgressDialog
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.EventSponsor
import com.obratia.verdict.models.Sponsor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONObject

@Suppress("DEPRECATION")
abstract class BaseFragment: Fragment(), OnBackPressListener {

    var vdProgressDialog: VDProgressDialog?=null
    /**
     * Cached layout returned by getPersistentView, so the same view and its state are reused when
     * the fragment's view is recreated.
     */
    private var rootView:View?=null
    /**
     * Only launchInAppReview uses this scope; onDestroy cancels it, so a suspended review
     * coroutine stops with the fragment.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    var hasInitializedRootView = false

    protected fun enableBackButton(view: ImageView){
        //Display back button
        view.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_black))
        view.setColorFilter(resources.getColor(R.color.default_grey_800), PorterDuff.Mode.SRC_ATOP)
        view.visibility = View.VISIBLE
        // The back press goes through MainActivity, so the cast throws if the host is any other
        // activity.
        view.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }

    protected fun launchInAppReview(){
        // In-app review
        val manager = ReviewManagerFactory.create(requireContext())
        scope.launch {
            val request = withContext(Dispatchers.IO) {
                manager.requestReviewFlow()
            }
            // Suspends until the request task completes, so isSuccessful and result below are read
            // only once it has finished; the isActive check avoids resuming a cancelled coroutine.
            suspendCancellableCoroutine<Unit> { cont -> request.addOnCompleteListener { if (cont.isActive) cont.resume(Unit) } }
            if(request.isSuccessful) {
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.launchInAppReview)

                // We got the ReviewInfo object
                val reviewInfo = request.result

                val flow = withContext(Dispatchers.IO) {
                    manager.launchReviewFlow(requireActivity(), reviewInfo)
                }
                flow.addOnCompleteListener { _ ->
                    requireActivity().onBackPressed()
                    AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.launchInAppCompleteReview)
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            }
            // There was some problem, log or handle the error code.
            else {
                AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.launchInAppCompleteFailure)
                requireActivity().onBackPressed()
                request.exception.toString().logNonFatalIssue()
            }
        }
    }

    /**
     * Call from onCreateView. The first call inflates and caches the layout. Later calls return
     * the cached view after removing it from its old parent, because a view that still has a
     * parent cannot be attached to a new container. A null inflater on the first call returns
     * null.
     */
    fun getPersistentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, layoutResId: Int): View? {
        if (rootView == null) { // Inflate the layout for this fragment
            rootView = inflater?.inflate(layoutResId, container, false)
        } else {
            val parent = rootView?.parent
            val rootViewParent = if(parent is ViewGroup) parent else null
            rootViewParent?.removeView(rootView)
        }
        return rootView
    }


    override fun onBackPressed(): Boolean {
        // The Boolean result comes from BackPressImpl for this fragment.
        return BackPressImpl(this).onBackPressed()
    }

    fun displayNetworkError(fragment: Fragment){
        // Pending search calls are cancelled before the error fragment loads; the host must be a
        // BaseActivity.
        DataManager.instance!!.cancelSearchNetworkCalls()
        //display error fragment
        (activity as BaseActivity).loadFragment(fragment)
    }

    /**
     * These hooks do nothing by default; subclasses override the ones they use, and checkSponsor
     * picks which one runs.
     */
    open fun displayGlobalSponsor(sponsor: EventSponsor){

    }

    open fun displayLeaderboardSponsor(sponsor: Sponsor){

    }

    open fun displayGoogleAdMob(){

    }

    /**
     * type builds analytics event names: "banner" logs "view_banner" when shown and
     * "interact_banner" on each tap. A null adBanner does nothing, and exceptions are caught
     * without further handling.
     */
    protected fun displaySponsorImage(adBanner: ImageView?, imageURL: String, clickURL: String, type: String){

         try {
             adBanner?.run {
                 AnalyticsManager(requireContext()).logEvent("view_$type")

                 // The banner slides up from 300 px below its place over one second, and fillAfter
                 // keeps it at the end position.
                 val animation = TranslateAnimation(0.0f, 0.0f, 300.0f, 0.0f)
                 animation.duration = 1000L

                 animation.fillAfter = true

                 visibility = View.GONE
                 // A height of 0 with the view's current width lets Picasso scale the height to
                 // keep the image's aspect ratio.
                 Picasso.get().load(imageURL).resize(width, 0).into(this)
                 startAnimation(animation)
                 visibility = View.VISIBLE

                 setOnClickListener {
                     AnalyticsManager(requireContext()).logEvent("interact_$type")
                     // An empty clickURL still logs the tap but does not navigate.
                     if (clickURL.isNotEmpty()) {
                         findNavigationDestination(clickURL)
                     }
                 }
             }
        }
        catch (e:Exception){

        }
    }

    /**
     * The two keys are checked independently, so one response can trigger two hooks. Under
     * "sponsor", enabled() == 1 shows the global sponsor and any other value falls back to AdMob.
     * A missing key calls neither. Under "event", the leaderboard hook runs only for a non-null
     * sponsor.
     */
    protected fun checkSponsor(response: JSONObject){
            if (response.has("sponsor")) {
                //Sponsor
                val eventSponsor = EventSponsor(jsonObject = response.getJSONObject("sponsor"))
                if (eventSponsor.enabled() == 1) {
                    displayGlobalSponsor(eventSponsor)
                } else {
                    displayGoogleAdMob()
                }
            }

            if (response.has("event")) {

                val event = Event(response.getJSONObject("event"))
                val sponsor = event.leaderboardSponsor()
                sponsor?.let {
                    displayLeaderboardSponsor(sponsor)
                }
            }
    }

    fun showProgressDialog() {
        // Each call creates a new dialog and replaces the reference, so finishProgressDialog
        // closes only the latest one.
        vdProgressDialog = VDProgressDialog(requireContext())
        vdProgressDialog!!.show()
    }

    fun finishProgressDialog() {
        vdProgressDialog?.let { progressDialog ->
            progressDialog.cancel()
            progressDialog.dismiss()
        }
    }

    override fun onDestroy() {
        // The dialog is closed and the scope cancelled before super.onDestroy.
        finishProgressDialog()
        scope.cancel()
        super.onDestroy()
    }

}
