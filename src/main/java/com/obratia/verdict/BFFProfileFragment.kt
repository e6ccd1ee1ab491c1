/*
 * Shows a user's profile screen. It asks BFFProfilePresenterImpl for the user named in the
 * navigation arguments, or for the signed-in user, and the presenter answers through the
 * BFFProfileLayoutView callbacks. updateProfileHeader builds the header in code as one
 * ConstraintLayout, followed by a premium/refer button row, and updateColumns appends one
 * LinearLayout per profile column, switched by tabs when there are several. All of these views are
 * appended to binding.linearLayout, so the order of the callbacks decides the order on screen,
 * while followButtonRefID links the follow button to later updateFollowingStatus calls.
 */
package com.obratia.verdict

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.shape.CornerFamily
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.obratia.verdict.databinding.FragmentBffProfileBinding
import com.obratia.verdict.extensions.then
import com.obratia.verdict.findfriends.FindFriendsActivity
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getDp
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFProfileHeader
import com.obratia.verdict.models.BFFSections
import com.obratia.verdict.models.ProfileColumn
import com.obratia.verdict.models.analyticsJson
import com.obratia.verdict.models.getDisplayRightIconURL
import com.obratia.verdict.settings.SettingsFragment
import com.obratia.verdict.tournament.BFFAdapter
import com.obratia.verdict.tournament.BFFClickListener
import com.obratia.verdict.tournament.TournamentEntryFragment
import com.obratia.verdict.ui.ParallelogramProgressBar
import com.obratia.verdict.ui.UserProfileImage
import java.util.ArrayList
import org.json.JSONObject
import unnamed.GridSpacingDecoration

/**
 * Implements BFFProfileLayoutView so the presenter can push header, column, toolbar and
 * follow-state results back into this fragment. Apart from the fields below, every value shown
 * comes from those callbacks.
 */
class BFFProfileFragment: BaseFragment(), BFFProfileLayoutView {


    /**
     * Navigation arguments; only username is read, in onCreate and again in
     * onConfigurationChanged.
     */
    val args: BFFProfileFragmentArgs by navArgs()

    /**
     * Name of the profile shown. It starts as the navigation argument and, if that is empty,
     * onCreateView replaces it with the signed-in user's name. The share link and the friends,
     * following and followers web URLs are all built from it.
     */
    var username: String = ""

    /**
     * Assigned in onCreateView. Every presenter callback reaches its views through it, so a
     * callback that ran before onCreateView would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBffProfileBinding

    /**
     * Created in onCreate with this fragment as its view, so it already exists when onCreateView
     * asks it for the user.
     */
    lateinit var bffPresenter: BFFProfilePresenterImpl

    /**
     * Generated id of the follow button made in updateProfileHeader, which updateFollowingStatus
     * uses to find the button again. While it is still null, updateFollowingStatus does nothing.
     */
    var followButtonRefID: Int? = null

    /**
     * Generated id of the followers count text, recorded each time the header is built.
     */
    var followersRefID: Int? = null

    /**
     * Local follow state. It is seeded from header.isFollowing and flipped on every tap before the
     * presenter is called, so it holds the state the user asked for, not the server's confirmed
     * answer.
     */
    var isCurrentlyFollowing: Boolean = false


    /**
     * Reads the argument and creates the presenter once per fragment instance. onCreateView can
     * run again for the same instance and then reuses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        username = args.username
        bffPresenter = BFFProfilePresenterImpl(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBffProfileBinding.inflate(inflater, container, false)
        val view = binding.root

        // An empty username means the own profile, so the signed-in user's name is used instead.
        // If DataManager.getInstance() returns null, username stays empty and getUser receives an
        // empty string.
        if (username.isEmpty()) {
            DataManager.getInstance()?.let {
                username = it.signedInUsername
            }
        }

        // Starts loading. The progress dialog shown next is closed by finishProgressDialog at the
        // start of updateProfileHeader.
        bffPresenter.getUser(username)
        setToolbar()
        showProgressDialog()

        return view
    }


    /**
     * Adds the share and settings icons and the "Profile" title, but only when MainActivity
     * reports that the profile tab is selected; otherwise the toolbar is left as it is. It casts
     * the host to MainActivity, so the fragment must run inside that activity. It is called from
     * onCreateView and again from updateToolbar.
     */
    fun setToolbar() {
        if ((activity as MainActivity).profileNavSelected()) {
            with(binding.toolbar) {
                rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings))
                rightIcon.isVisible = true
                secondaryRightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_share))
                secondaryRightIcon.isVisible = true
                // The share URL is built at tap time, so it uses username after the empty-name
                // fallback; for example, username "user1" gives WEBURL + "profile/user1". The
                // share is logged with the username before the URL goes to MainActivity.
                secondaryRightIcon.setOnClickListener {
                    val url = DataManager.WEBURL + "profile/$username"
                    AnalyticsManager(
                        requireContext()
                    ).logEvent(
                        AnalyticsEvents.shareProfilePage,
                        JSONObject().apply {
                            put("username", username)
                        }
                    )
                    (activity as MainActivity).shareVerdictUrl(url)
                }
                // Settings is shown through childFragmentManager, which ties it to this fragment
                // rather than to the activity.
                rightIcon.setOnClickListener {
                    val settingsFragment = SettingsFragment()
                    settingsFragment.show(childFragmentManager, settingsFragment.TAG)
                }
                toolbarTitle.text = "Profile"
                toolbarTitle.isVisible = true
            }
        }
    }

    /**
     * Builds the white "Verdict Premium" badge: a MaterialCardView holding a ConstraintLayout with
     * the crown image and the label. Each view gets a generated id first, because
     * ConstraintSet.connect refers to views by id. The caller replaces the card's layout params to
     * pin it in the header's top end corner.
     */
    private fun premiumCardView(context: Context): CardView {
        return MaterialCardView(context).apply {
            id = View.generateViewId()
            cardElevation = getDp(0).toFloat()
            setCardBackgroundColor(context.getColor(R.color.white))
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, getPx(64).toFloat())
                .build()

            val container = ConstraintLayout(context).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(getPx(8), getPx(4), getPx(8), getPx(4))
            }
            addView(container)

            val crownIcon = ImageView(context).apply {
                id = View.generateViewId()
                    setImageResource(R.drawable.premium_crown_mini)
                layoutParams = ConstraintLayout.LayoutParams(getDp(112), getDp(112))
            }

            val labelText = TextView(context).apply {
                id = View.generateViewId()
                text = "Verdict Premium"
                setTextColor(getResources().getColor(R.color.default_grey_950))
            }

            container.addView(crownIcon)
            container.addView(labelText)

            // clone copies the constraints the container already has, so connect only adds to
            // them, and applyTo writes the result back. The crown is pinned to the parent's start,
            // top and bottom. The label sits getPx(8) after the crown and, because it is tied to
            // both the crown's top and bottom, is centered vertically on it.
            ConstraintSet().apply {
                clone(container)
                crownIcon.id.let {
                    connect(it, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(it, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                labelText.id.let {
                    connect(it, ConstraintSet.START, crownIcon.id, ConstraintSet.END, getPx(8))
                    connect(it, ConstraintSet.TOP, crownIcon.id, ConstraintSet.TOP)
                    connect(it, ConstraintSet.BOTTOM, crownIcon.id, ConstraintSet.BOTTOM)
                }
            }.applyTo(container)
        }
    }


    /**
     * Builds the whole header in code inside one ConstraintLayout, cl: banner, divider, avatar,
     * username with flag and either "You" or a follow button, member-since line, the three counts,
     * bio and the belt/karma cards. cl is then appended to binding.linearLayout, followed by the
     * subscribe/refer row for non-subscribers. Each call appends a new header rather than
     * replacing an earlier one.
     */
    override fun updateProfileHeader(header: BFFProfileHeader) {
        with(binding) {
            // Closes the dialog that onCreateView opened, now that the data has arrived.
            finishProgressDialog()

            val cl = ConstraintLayout(requireContext())

            val iv = ImageView(requireContext())
            val view = View(requireContext())

            with(iv) {
                id = View.generateViewId()
                Picasso.get().load(header.backgroundImageURL).into(this)
                // The banner is pinned to the parent's start, end and top with a getPx(104) height
                // and center-crop scaling. The divider below is positioned from its id.
                val width = getDp(0)
                val height = getPx(104)
                layoutParams = ConstraintLayout.LayoutParams(width, height)
                scaleType = ImageView.ScaleType.CENTER_CROP
                val set = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
                layoutParams = set
                // Tapping the banner starts the background upload only on the viewer's own
                // profile; on other profiles the tap does nothing.
                setOnClickListener {
                    if (header.isCurrentUser) {
                        (activity as MainActivity).initializeProfileBackgroundUploadLauncher()
                    }
                }
            }

            // One getPx(1)-high grey rule directly under the banner. The avatar, username and
            // follow button are all positioned from its bottom, so it is the main anchor of the
            // header.
            with(view) {
                val width = getDp(0)
                val height = getPx(1)
                val lp = ConstraintLayout.LayoutParams(width, height)
                id = View.generateViewId()
                layoutParams = lp
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.default_grey_200))
                val set = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = iv.id
                }
                layoutParams = set
            }

            // Children are drawn in the order they are added. The banner goes in before the
            // premium badge, so the badge, which sits inside the banner's band, is drawn over it.
            cl.addView(iv)

            // Only a premium subscriber gets the badge, and the == true check treats a null
            // isSubscribedToVerdictPro as not subscribed. Its wrap-content params pin it getPx(16)
            // in from cl's top and end.
            if (header.isSubscribedToVerdictPro == true) {
                val premiumCard = premiumCardView(requireContext()).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = getPx(16)
                        topMargin = getPx(16)
                    }
                }
                cl.addView(premiumCard)
            }

            cl.addView(view)

            // The avatar is tied start-to-start with the parent and top-to-bottom with the
            // divider, using start margin getPx(16) and top margin getPx(-45). Images are set at
            // getPx(90) by getPx(90) only when profileImageURLs is non-null.
            val profileImage = UserProfileImage(requireContext()).apply {
                id = View.generateViewId()
                header.profileImageURLs?.let {
                    setProfileImages(
                        it,
                        getPx(90),
                        getPx(90)
                    )
                }
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), getPx(-45), 0, 0)
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = view.id
                }
                // Tapping the avatar starts the photo upload only on the own profile.
                setOnClickListener {
                    if (header.isCurrentUser) {
                        (activity as MainActivity).initializePhotoUploadLauncher()
                    }
                }
            }
            cl.addView(profileImage)

            // Created for every header, but it is added to cl only for other users' profiles. Its
            // id goes into followButtonRefID, and isCurrentlyFollowing is seeded from the header
            // at the same time.
            val followButton = MaterialButton(requireContext()).apply {
                id = View.generateViewId()
                followButtonRefID = id

                isCurrentlyFollowing = header.isFollowing
            }

            // followStringBuilder produces a two-colour label; for example, following = 12 gives
            // "12 Following". All three count texts are created up front because followerText's
            // constraints refer to friendsText.id before friendsText is configured.
            val followerCount = followStringBuilder(header.following.toString(), "Following")
            val followerText = TextView(requireContext()).apply {
                id = View.generateViewId()
            }
            val followingText = TextView(requireContext()).apply {
                id = View.generateViewId()
            }
            val friendsText = TextView(requireContext()).apply {
                id = View.generateViewId()
            }

            // The following count forms the left end of the counts row, getPx(16) in from the
            // start and getPx(16) below the avatar.
            with(followingText) {
                text = followerCount
                textSize = 14f
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), getPx(16), 0, 0)
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = profileImage.id
                }
                setOnClickListener {
                    bffPresenter.getFollowingFragment()
                }
            }
            cl.addView(followingText)


            val followingCount = followStringBuilder(header.followers.toString(), "Followers")

            // The followers count is tied start-to-end with the following text and end-to-start
            // with the friends text. It therefore sits centered in the gap between them on the
            // same row.
            with(followerText) {
                followersRefID = followerText.id
                text = followingCount
                textSize = 14f
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(0), getPx(16), 0, 0)
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = followingText.id
                    endToStart = friendsText.id
                    topToBottom = profileImage.id
                }
                setOnClickListener {
                    bffPresenter.getFollowerFragment()
                }

            }
            cl.addView(followerText)

            val friendsCount = followStringBuilder(header.friends.toString(), "Friends")
            // The friends count closes the row at the parent's end, getPx(16) in, and is the only
            // count given an explicit grey_800 text colour.
            with(friendsText) {
                text = friendsCount
                textSize = 14f
                setTextColor(requireContext().getColor(R.color.default_grey_800))
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, getPx(16), getPx(16), 0)
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = profileImage.id
                }
                setOnClickListener {
                    bffPresenter.getFriendsFragment()
                }
            }
            cl.addView(friendsText)

            // The member-since line sits to the right of the avatar, with its bottom aligned to
            // the avatar's bottom. The username above it is tied to this line's top.
            val memberSinceText = TextView(requireContext()).apply {
                id = View.generateViewId()
                text = header.since
                textSize = 14f
                setTextColor(requireContext().getColor(R.color.default_grey_500))
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), getPx(8), 0, -getPx(2))
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = profileImage.id
                    bottomToBottom = profileImage.id
                }
            }
            cl.addView(memberSinceText)

            val flag = ImageView(requireContext()).apply {
                id = View.generateViewId()
            }

            // The username is a single line ending in an ellipsis, auto-sized uniformly from 16 to
            // 24 dip in 2-dip steps. The second typeface assignment replaces the first, so it
            // renders in sans-serif-condensed. It sits to the right of the avatar, between the
            // divider and the member-since line.
            val largeUsernameText = TextView(requireContext()).apply {
                id = View.generateViewId()
                text = header.username
                maxLines = 1
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textSize = 24f
                ellipsize = TextUtils.TruncateAt.END
                setAutoSizeTextTypeUniformWithConfiguration(16, 24, 2, TypedValue.COMPLEX_UNIT_DIP)
                typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
                setTextColor(requireContext().getColor(R.color.default_grey_800))
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), getPx(8), 0, getPx(2))
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = profileImage.id
                    topToBottom = view.id
                    bottomToTop = memberSinceText.id
                    width = 0
                }
            }
            cl.addView(largeUsernameText)

            // The flag view always exists with a getPx(26) by getPx(14) box. An image and margins
            // are applied only when flagImageURL is non-empty. It hangs off the username's end,
            // with the two bottoms aligned.
            val isFlagged = header.flagImageURL.isNotEmpty()
            val flagSize = ConstraintLayout.LayoutParams(getPx(26), getPx(14))
            with(flag) {
                layoutParams = flagSize
                if (isFlagged) {
                    Picasso.get().load(header.flagImageURL).into(this)

                    flagSize.setMargins(getPx(4), 0, 0, getPx(4))
                }
                layoutParams = flagSize.apply {
                    startToEnd = largeUsernameText.id
                    bottomToBottom = largeUsernameText.id
                }
            }
            cl.addView(flag)

            // The own profile gets a small "You" label instead of a follow button. With a flag,
            // the label attaches after the flag with a getPx(0) bottom margin. Without one, it
            // attaches after the username with a getPx(4) bottom margin.
            if (header.isCurrentUser) {
                val youText = TextView(requireContext()).apply {
                    id = View.generateViewId()
                    text = "You"
                    textSize = 12f
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    setTextColor(requireContext().getColor(R.color.default_grey_500))
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getPx(8), 0, getPx(8), then(isFlagged, getPx(0)) ?: getPx(4))
                    }
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToEnd = then(isFlagged, flag.id) ?: largeUsernameText.id
                        bottomToBottom = then(isFlagged, flag.id) ?: largeUsernameText.id
                    }
                }
                cl.addView(youText)
            } else {
                // A tap flips isCurrentlyFollowing first and sends the new wanted state with the
                // user's id to the presenter. For example, when not following, a tap sends true.
                // Clicks are then switched off until updateFollowingStatus turns them back on.
                followButton.setOnClickListener {
                    isCurrentlyFollowing = !isCurrentlyFollowing
                    bffPresenter.processFollowUser(isCurrentlyFollowing, header.userID.toString())
                    it.isClickable = false

                }
                // A square getPx(44) button at cl's end, getPx(16) in and getPx(4) below the
                // divider.
                val followlp = ConstraintLayout.LayoutParams(getPx(44), getPx(44)).apply {
                    setMargins(0, getPx(4), getPx(16), 0)
                }
                followButton.layoutParams = followlp
                followButton.layoutParams = (followButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = view.id
                }

                // The initial icon and tint follow header.isFollowing: following shows
                // ic_following_person on green, otherwise ic_follow_person on grey.
                // updateFollowingStatus repeats the same mapping, so the two places must be
                // changed together.
                val icon = followingIcon(header.isFollowing)
                followButton.icon = requireContext().getDrawable(icon)
                followButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

                if (header.isFollowing) {
                    followButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.default_green_600)
                } else {
                    followButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.default_grey_800)
                }

                cl.addView(followButton)
            }

            // The bio spans the full width below the following count. Its text and margins are set
            // only when bio is non-empty, so an empty bio keeps zero margins. The view is added in
            // both cases because karmaWrapper is positioned below bio.id.
            val bio = TextView(requireContext()).apply {
                id = View.generateViewId()
                textSize = 12f
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                setTextColor(requireContext().getColor(R.color.default_grey_500))
                layoutParams = ConstraintLayout.LayoutParams(getDp(0), ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    if (header.bio.isNotEmpty()) {
                        text = header.bio
                        setMargins(getPx(16), getPx(16), getPx(16), 0)
                    }
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = followingText.id
                }
            }

            cl.addView(bio)

            // This card holds the belt progress, image, name and XP. Its end margin depends on
            // karmaAmount: null or empty gives getPx(16), because the card then ends at the
            // parent. Otherwise it is 0, because beltWrapper follows it with its own getPx(8)
            // start margin. horizontalWeight 75 only takes effect in the chain built below.
            val karmaWrapper = MaterialCardView(requireContext()).apply {
                id = View.generateViewId()
                val params = ConstraintLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    getPx(16),
                    getPx(8),
                    then(header.karmaAmount?.isEmpty() ?: true, getPx(16)) ?: getPx(0),
                    0
                )
                params.width = 0
                params.horizontalWeight = 75f
                layoutParams = params

                strokeWidth = getPx(1)
                strokeColor = requireContext().getColor(R.color.default_grey_200)
                radius = 8f
                elevation = 0f
            }

            // Inner band of karmaWrapper, getPx(80) tall and white, holding the belt progress bar,
            // image, name and XP.
            val karmaCL = ConstraintLayout(requireContext()).apply {
                setBackgroundColor(requireContext().getColor(R.color.white))
            }

            // Second card, with weight 25 and a height of getPx(80). It is added only when
            // karmaAmount is non-empty, and then holds the karma circle and the amount. Tapping it
            // opens the karma web page.
            val beltWrapper = MaterialCardView(requireContext()).apply {
                id = View.generateViewId()
                val params = ConstraintLayout.LayoutParams(
                    0, getPx(80)
                )
                params.setMargins(getPx(8), 0, getPx(16), 0)
                params.width = 0
                params.horizontalWeight = 25f
                layoutParams = params
                strokeWidth = getPx(1)
                strokeColor = requireContext().getColor(R.color.default_grey_200)
                radius = 8f
                elevation = 0f
                setOnClickListener {
                    findNavigationDestination("obratia://webview?path=/karma&title=Karma")
                }
            }

            karmaCL.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getPx(80))

            // The progress bar fills the band and is added first, so it is drawn beneath the belt
            // image and texts. Its colour is parsed only when belt.color is non-empty, and
            // Color.parseColor throws IllegalArgumentException for text it cannot parse. A missing
            // belt or progress shows 0.
            val beltProgress = ParallelogramProgressBar(requireContext(), null, 0, 0f).apply {
                id = View.generateViewId()
                if (header.belt?.color.isNullOrEmpty().not()) {
                    setProgressColor(Color.parseColor(header.belt?.color), 0.1f)
                }
                setNewProgress((header.belt?.progress ?: 0.0).toFloat())
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            karmaCL.addView(beltProgress)

            // The belt image is a getPx(48) square, vertically centered at the band's start with
            // getPx(16) margins.
            val beltImage = ImageView(requireContext()).apply {
                id = View.generateViewId()
                Picasso.get().load(header.belt?.imageURL).into(this)
                layoutParams = ConstraintLayout.LayoutParams(
                    getPx(48), getPx(48)
                )
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    setMargins(getPx(16), getPx(16), 0, getPx(16))
                }
            }
            karmaCL.addView(beltImage)

            // The belt name sits getPx(24) below the top and to the right of the image. The XP
            // text below is placed directly under it.
            val beltName = TextView(requireContext()).apply {
                id = View.generateViewId()
                text = header.belt?.name.toString()
                setTextColor(requireContext().getColor(R.color.default_grey_800))
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textSize = 14f
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), getPx(24), getPx(16), 0)
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = beltImage.id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            karmaCL.addView(beltName)

            val beltXp = TextView(requireContext()).apply {
                id = View.generateViewId()
                text = header.belt?.xp.toString()
                setTextColor(requireContext().getColor(R.color.default_grey_600))
                typeface =  Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textSize = 12f
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getPx(16), getPx(0), getPx(16), 0)
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = beltImage.id
                    topToBottom = beltName.id
                }
            }
            karmaCL.addView(beltXp)

            // Tapping the belt band opens the belts web page through its deep link.
            karmaCL.setOnClickListener {
                findNavigationDestination("obratia://webview?path=/belts&title=Belts")
            }

            karmaWrapper.addView(karmaCL)

            // Default placement is full width under the bio. When a karma amount exists, these
            // params are rewritten below so the card chains with beltWrapper.
            karmaWrapper.layoutParams = (karmaWrapper.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = bio.id
            }

            cl.addView(karmaWrapper)

            // Karma column: a getPx(40) circle whose radius, half the size (getPx(40) / 2), makes
            // it round. It holds the karma icon, which loads only when karmaImageURL is non-empty,
            // with the amount text underneath, all centered in beltWrapper.
            if (!header.karmaAmount.isNullOrEmpty()) {
                val karmaCircle = MaterialCardView(requireContext()).apply {
                    id = View.generateViewId()
                    val size = getPx(40)
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    radius = (size / 2).toFloat()
                    setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FAEDC9")))
                    strokeWidth = getPx(1)
                }

                val karmaIcon = ImageView(requireContext()).apply {
                    id = View.generateViewId()
                    if (!header.karmaImageURL.isNullOrEmpty()) {
                        Picasso.get().load(header.karmaImageURL).into(this)
                    }
                }

                val verticalLayout = LinearLayout(requireContext()).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, 0)
                    }
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.CENTER
                    }
                }

                karmaCircle.addView(karmaIcon)

                // The circle's params are replaced with LinearLayout params because its parent is
                // now the vertical LinearLayout, which centers it horizontally with getPx(8)
                // margins.
                karmaCircle.layoutParams = LinearLayout.LayoutParams(getPx(40), getPx(40)).apply {
                    setMargins(getPx(8), getPx(8), getPx(8), getPx(8))
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                verticalLayout.addView(karmaCircle)

                val karmaAmountText = TextView(requireContext()).apply {
                    text = header.karmaAmount
                    setTextColor(requireContext().getColor(R.color.default_grey_600))
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    textSize = 10f
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getPx(0), 0, 0, getPx(8))
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }

                // beltWrapper gets its white background only here, when it actually receives
                // content and is added.
                beltWrapper.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

                verticalLayout.addView(karmaAmountText)

                beltWrapper.addView(verticalLayout)
                cl.addView(beltWrapper)

                // Both cards have width 0 and point at each other: karma end to belt start, and
                // belt start to karma end. This forms a horizontal chain in which weights 75 and
                // 25 split the free width 3:1; for example, 400 free units become 300 and 100. The
                // belt card also takes the karma card's top and bottom.
                val layoutParams = karmaWrapper.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToStart = beltWrapper.id
                layoutParams.topToBottom = bio.id
                karmaWrapper.layoutParams = layoutParams

                val beltLayoutParams = beltWrapper.layoutParams as ConstraintLayout.LayoutParams
                beltLayoutParams.startToEnd = karmaWrapper.id
                beltLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                beltLayoutParams.topToTop = karmaWrapper.id
                beltLayoutParams.bottomToBottom = karmaWrapper.id
                beltWrapper.layoutParams = beltLayoutParams
            }

            // The subscribe/refer row is built every time but appended only when
            // isSubscribedToVerdictPro is not true, so null counts as not subscribed. Because it
            // is only added in that case, its subscribe button always shows "Explore Verdict
            // Premium".
            linearLayout.addView(cl)
            val layout = createButtonContainer(header.isSubscribedToVerdictPro ?: false)

            layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(getPx(8), getPx(-4), getPx(16), getPx(0))
            }

            if (header.isSubscribedToVerdictPro != true)
            {linearLayout.addView(layout)}
        }
    }

    /**
     * A button with the crown icon at the start of its text. Setting iconTint to null keeps the
     * crown's own colours, and setting stateListAnimator to null removes the pressed elevation
     * animation so the button stays flat. Subscribers go to the subscription status deep link;
     * everyone else goes to the subscription page.
     */
    private fun subscribeButton(isSubscribed: Boolean): MaterialButton {
        return MaterialButton(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                0, // Width
                getPx(44), // Height
                1f // Weight
            )
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_50))
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.default_grey_950))
            typeface = Typeface.create("sans-serif", Typeface.BOLD)
            isAllCaps = false
            textSize = 14f
            elevation = 0f

            val crownIcon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.premium_crown_mini)
            crownIcon?.let {
                icon = it
            }
            iconTint = null
            stateListAnimator = null
            text = if (isSubscribed) "Verdict Premium" else "Explore Verdict Premium"
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            setOnClickListener {
                if (isSubscribed) {
                    findNavigationDestination("obratia://subscription/status")
                } else {
                    findNavigationDestination("obratia://subscription")
                }
            }
        }
    }

    /**
     * A horizontal row of two buttons, each with width 0 and weight 1, so they share the width
     * equally after margins. The params set here replace those set inside subscribeButton and
     * referButton, so the getPx(44) heights there do not apply and height becomes wrap-content.
     */
    private fun createButtonContainer(isSubscribed: Boolean): LinearLayout {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val subscribeBtn = subscribeButton(isSubscribed)
            val referBtn = referButton()

            val subscribeParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                setMargins(getPx(8), getPx(16), getPx(8), getPx(16))
            }

            val referParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                setMargins(getPx(8), getPx(0), getPx(0), getPx(0))
            }

            subscribeBtn.layoutParams = subscribeParams
            referBtn.layoutParams = referParams

            addView(subscribeBtn)
            addView(referBtn)
        }
    }

    /**
     * Refer button with the ic_refer icon, whose bounds are set to a getPx(24) square, and
     * getPx(4) between icon and text. Tapping it opens the refer-a-friend invite deep link.
     */
    private fun referButton(): MaterialButton {
        return MaterialButton(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                0, // Width
                getPx(44), // Height
                1f // Weight
            )
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.default_grey_950))
            elevation = 0f
            val referIcon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_refer)
            val referWidth = getPx(24)
            textSize = 14f
            referIcon?.setBounds(0, 0, referWidth, referWidth)
            icon = referIcon
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            isAllCaps = false
            text = "Refer for XP"
            stateListAnimator = null
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconPadding = getPx(4)
            setOnClickListener {
                findNavigationDestination("obratia://refer-friend/vanilla/invite")
            }
        }
    }

    /**
     * Builds "<text> <superScript>" with two colour spans: the number in grey_800, and the space
     * and label in grey_500. For example, ("12", "Following") gives "12 Following", dark over [0,
     * 2) and light over [2, 12). EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges from
     * taking that span.
     */
    private fun followStringBuilder(text: String, superScript: String): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(text + " " + superScript)
        val textColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
        val superScriptColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.default_grey_500))
        builder.setSpan(textColorSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(superScriptColor, text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        return builder
    }

    override fun updateSections(bffSections: ArrayList<BFFSections>) {}

    /**
     * Adds one section LinearLayout per column. With more than one column, a TabLayout with one
     * tab per column comes first, and only the selected tab's section is visible. With zero or one
     * column, no tabs are made and any section is always shown.
     */
    override fun updateColumns(columns: ArrayList<ProfileColumn>) {
        if (columns.count() > 1) {
            val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.LeaderboardTabLayout)
            val tabLayout = TabLayout(contextThemeWrapper).apply {
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                background = requireContext().resources.getDrawable(R.drawable.whitebackground_bottom_stroked)
            }

            val sections = arrayListOf<LinearLayout>()

            // The tab bar is appended before the sections so it sits above them. Tab i and
            // sections[i] share the index i, which the listener relies on.
            binding.linearLayout.addView(tabLayout)

            for (childElement in columns) {
                val childVerticalLinearLayout = createColumnSection(childElement)
                sections.add(childVerticalLinearLayout)

                binding.linearLayout.addView(childVerticalLinearLayout)
                // Each tab's text is the column's title.
                tabLayout.addTab(tabLayout.newTab().setText(childElement.title))
            }

            // Only the column of the selected tab is shown
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    sections.forEachIndexed { index, section ->
                        section.visibility = if (index == tab.position) View.VISIBLE else View.GONE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // TabLayout selects the first tab when it is added, and that happened before the
            // listener was registered, so onTabSelected never ran for it. This loop applies the
            // initial visibility directly; for example, with three columns and tab 0 selected,
            // sections 1 and 2 become GONE.
            sections.forEachIndexed { index, section ->
                section.visibility = if (index == tabLayout.selectedTabPosition) View.VISIBLE else View.GONE
            }


            // Posted so it runs after the tabs have their views. It walks TabLayout's children by
            // position: child 0 is the strip of tab views, and child 1 of each tab view is taken
            // as its TextView, which gets all-caps turned off and a medium typeface.
            tabLayout.post {
                val tabCount = tabLayout.tabCount
                for (i in 0 until tabCount) {
                    val row = tabLayout.getChildAt(0) as ViewGroup
                    val tab = row.getChildAt(i) as ViewGroup
                    val tabTextView = tab.getChildAt(1) as TextView
                    tabTextView.isAllCaps = false
                    tabTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
            }

        } else {
            for (childElement in columns) {
                val childVerticalLinearLayout = createColumnSection(childElement)

                binding.linearLayout.addView(childVerticalLinearLayout)
            }
        }
    }

    /**
     * Builds one column. For each section it adds an optional header row, then, when rows is
     * non-null, a RecyclerView of those rows whose layout and card wrapping depend on the
     * section's flags. A section with neither a header nor rows adds nothing.
     */
    fun createColumnSection(column: ProfileColumn): LinearLayout {
        val childVerticalLinearLayout = LinearLayout(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            // Each column gets bottom padding of dimen size16 and a grey_50 background, the same
            // colour the header rows and row lists use.
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.size16))
            setBackgroundColor(resources.getColor(R.color.default_grey_50))
        }

        for (child in column.sections) {
            val childHeader = child.header
            // The header block is built only when the header text is non-empty. The subtitle view
            // is always created but becomes GONE when subheader is null or empty.
            if (!childHeader.isNullOrEmpty()) {
                val hSectionTitle = TextView(requireContext()).apply {
                    text = childHeader
                    id = View.generateViewId()
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    textSize = 16f
                }

                val subheader = child.subheader
                // The subtitle sits after the title with their bottoms aligned, using a getPx(-10)
                // start margin and a getPx(1) bottom margin.
                val hSectionSubtitle = TextView(requireContext()).apply {
                    id = View.generateViewId()
                    val childSubheader = subheader
                    text = childSubheader
                    visibility = then(childSubheader.isNullOrEmpty(), View.GONE) ?: View.VISIBLE
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_500))
                    textSize = 12f
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getPx(-10), getPx(0), getPx(0), getPx(1))
                    }
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToEnd = hSectionTitle.id
                        bottomToBottom = hSectionTitle.id
                    }
                }

                val action = child.action
                // With an action, the header row holds an icon, the title, the subtitle and a
                // tappable action text at the end.
                if (child.action != null) {
                    val hSectionRightText = TextView(requireContext()).apply {
                        if (action != null) {
                            text = action.title
                            setTypeface(null, Typeface.NORMAL)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_950))
                            textSize = 18f
                            gravity = Gravity.CENTER_VERTICAL
                            // A tap logs interact_action with analyticsJson of the action, then
                            // follows the action's link.
                            setOnClickListener {
                                val analyticsProperties = analyticsJson(child.action)
                                AnalyticsManager(requireContext()).logEvent("interact_action", analyticsProperties)
                                findNavigationDestination(action.link)
                            }
                        }
                    }

                    val childLayout = ConstraintLayout(requireContext())
                    val layout = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    val leftTextViewLayoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    val rightTextViewLayoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // The title gets a getPx(16) start gap only when an icon URL exists; otherwise
                    // the gap is 0.
                    val textViewMargin = then(child.iconURL.isNotEmpty(), getPx(16)) ?: getPx(0)

                    leftTextViewLayoutParams.setMargins(textViewMargin, getPx(0), getPx(0), getPx(0))

                    childLayout.layoutParams = layout

                    hSectionTitle.layoutParams = leftTextViewLayoutParams
                    hSectionRightText.layoutParams = rightTextViewLayoutParams

                    hSectionRightText.id = View.generateViewId()

                    val iconLayoutWidth = getPx(36)
                    val iconLayoutHeight = getPx(36)

                    val iconView = ImageView(requireContext()).apply {
                        id = View.generateViewId()
                        if (child.iconURL.isNotEmpty()) {
                            Picasso.get().load(child.iconURL).into(this)
                        }
                    }
                    // The icon view is always getPx(36) tall, so the title and action text, which
                    // are centered on it, share one row height. Without an icon URL its width is
                    // getPx(0). Its getPx(16) top margin spaces the row from the content above.
                    val iconParams = then(child.iconURL.isNotEmpty(), ConstraintLayout.LayoutParams(iconLayoutWidth, iconLayoutHeight)) ?: ConstraintLayout.LayoutParams(getPx(0), iconLayoutHeight)
                    iconParams.setMargins(getPx(0), getPx(16), getPx(0), getPx(0))
                    iconView.layoutParams = iconParams
                    iconView.layoutParams = (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    // The title and action text each take both the icon's top and bottom, so they
                    // are centered vertically on it.
                    hSectionTitle.layoutParams = (hSectionTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToBottom = iconView.id
                        topToTop = iconView.id
                        leftToRight = iconView.id
                    }

                    hSectionRightText.layoutParams = (hSectionRightText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = iconView.id
                        topToTop = iconView.id
                    }

                    childLayout.addView(iconView)
                    childLayout.addView(hSectionTitle)
                    childLayout.addView(hSectionRightText)
                    childLayout.addView(hSectionSubtitle)

                    // Top padding is getPx(32) when the header has non-blank text and 0 otherwise.
                    // Because this block only runs for non-empty headers, a whitespace-only header
                    // such as "  " gets 0.
                    val margin = then(!childHeader.isNullOrBlank(), getPx(32)) ?: getPx(0)
                    childLayout.setPadding(
                        getPx(16),
                        margin,
                        getPx(16),
                        0
                    )
                    childLayout.setBackgroundColor(resources.getColor(R.color.default_grey_50))
                    childVerticalLinearLayout.addView(childLayout)
                } else {
                    // Without an action, the title is padded (getPx(16) start, getPx(24) top and
                    // end) and followed by a small right icon.
                    hSectionTitle.setPadding(getPx(16), getPx(24), getPx(24), 0)

                    val constraintLayout = ConstraintLayout(requireContext())

                    val layout = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    // The icon is getPx(16) tall with wrap-content width and adjustViewBounds, so
                    // its width follows the image's aspect ratio. It loads
                    // getDisplayRightIconURL(child) only when that is non-empty, and is tappable
                    // only when rightIconAction is non-null.
                    val iconView = ImageView(requireContext()).apply {
                        id = View.generateViewId()
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        if (!getDisplayRightIconURL(child).isNullOrEmpty()) {
                            Picasso.get().load(getDisplayRightIconURL(child)).into(this)
                        }
                        child.rightIconAction?.let { rightIconAction ->
                            setOnClickListener { findNavigationDestination(rightIconAction.link) }
                        }
                    }
                    val iconParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, getPx(16))
                    iconParams.setMargins(-getPx(16), getPx(24), getPx(0), getPx(0))
                    iconView.layoutParams = iconParams
                    iconView.layoutParams = (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToEnd = hSectionTitle.id
                        topToTop = hSectionTitle.id
                        bottomToBottom = hSectionTitle.id
                    }

                    constraintLayout.layoutParams = layout

                    constraintLayout.addView(hSectionTitle)
                    constraintLayout.addView(iconView)
                    constraintLayout.addView(hSectionSubtitle)

                    constraintLayout.setBackgroundColor(resources.getColor(R.color.default_grey_50))

                    childVerticalLinearLayout.addView(constraintLayout)
                }
            }

            // Created for every section, but used only when rows is non-null.
            val rowRecyclerView = RecyclerView(requireContext())
            val sections = child.rows
            if (sections != null) {
                // BFFAdapter receives the rows plus the section's flags (horizontalDisplay,
                // isFeatured, expandableAfter) and reports taps through this listener. The
                // listener turns each kind of tap into navigation.
                val adapter = BFFAdapter(
                    requireContext(), sections, child.horizontalDisplay, child.isFeatured, child.expandableAfter, object : BFFClickListener {
                        // A tournament tap opens TournamentEntryFragment as a dialog through RxBus
                        // with only tournamentID. An entry tap also passes entryID, and is dropped
                        // when the entry has no tournament.
                        override fun onTournamentClick(tournamentID: Int) {
                            val bundle = bundleOf(
                                "tournamentID" to tournamentID
                            )
                            val tournamentFragment = TournamentEntryFragment()
                            tournamentFragment.arguments = bundle
                            RxBus.publish(RxNavigation.NavigateDialogFragment(tournamentFragment))
                        }

                        override fun onDisplayEntryClick(entry: BFFEntry) {
                            entry.tournament?.let {
                                val bundle = bundleOf(
                                    "tournamentID" to it.tournamentID,
                                    "entryID" to entry.entryID
                                )
                                val tournamentFragment = TournamentEntryFragment()
                                tournamentFragment.arguments = bundle
                                RxBus.publish(RxNavigation.NavigateDialogFragment(tournamentFragment))
                            }
                        }

                        override fun onEventClick(event: BFFEvent) {
                            bffPresenter.getFightFragment(event)
                        }

                        override fun onHomeClick(link: String, title: String) {
                            //Unimplemented
                        }

                        override fun onGuaranteedIconClick() {
                            findNavigationDestination("obratia://webview?path=/tournaments/legend&title=Tournaments%20Legend")
                            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactGuaranteedIcon)
                        }

                        // A join tap navigates to joinTournamentFragment by destination id,
                        // instead of opening a dialog fragment.
                        override fun displayOnJoinTournament(tournamentID: Int) {
                            val bundle = bundleOf(
                                "tournamentID" to tournamentID
                            )
                            RxBus.publish(RxNavigation.Navigate(R.id.joinTournamentFragment, bundle))
                        }

                        // Links containing "tournaments" are first handed to
                        // setTournamentsDeepLinkToResolve. Every link is then passed to
                        // findNavigationDestination with an empty second argument.
                        override fun resolveDynamicLink(link: String) {
                            if (link.contains("tournaments")) {
                                setTournamentsDeepLinkToResolve(link)
                            }
                            findNavigationDestination(link, "")
                        }

                        // A trophy tap sends the presenter's current user id and the placement
                        // percent, both as strings, to placementEventsFragment.
                        override fun onTrophyClick(placementPercent: Int) {
                            val user = bffPresenter.user
                            val bundle = bundleOf(
                                "userID" to user?.userID.toString(),
                                "placementPercent" to placementPercent.toString()
                            )
                            RxBus.publish(RxNavigation.Navigate(R.id.placementEventsFragment, bundle))
                        }
                    }
                )

                // Orientation for the linear layout manager. Stats sections ignore it and use a
                // two-column grid with GridSpacingDecoration and getPx(16) spacing instead.
                val vertical = if (child.horizontalDisplay) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL

                if (child.isStatsSection) {
                    val padding = getPx(16)
                    rowRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                    rowRecyclerView.addItemDecoration(GridSpacingDecoration(2, padding, false))
                } else {
                    rowRecyclerView.layoutManager = LinearLayoutManager(requireContext(), vertical, false)
                }
                rowRecyclerView.adapter = adapter
                rowRecyclerView.setBackgroundColor(requireContext().getColor(R.color.default_grey_50))

                // The first matching case wins. Compact sections, and sections whose first row has
                // type "event", are both wrapped in a white rounded card with dividers between
                // rows but not after the last. Featured sections become a snapping carousel, and
                // anything else is added bare. So a non-compact section whose first row is an
                // event still gets the card.
                if (child.isCompact) {
                    val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.VerdictCardView)
                    val cardView = MaterialCardView(contextThemeWrapper)
                    val dividerItemDecoration = MaterialDividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
                    dividerItemDecoration.isLastItemDecorated = false
                    dividerItemDecoration.setDividerColorResource(requireContext(), R.color.default_grey_200)
                    rowRecyclerView.addItemDecoration(dividerItemDecoration)
                    cardView.setCardBackgroundColor(requireContext().getColor(R.color.white))
                    cardView.radius = getPx(6).toFloat()
                    cardView.elevation = getPx(0).toFloat()
                    cardView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getPx(16), getPx(16), getPx(16), getPx(4))
                    }
                    cardView.addView(rowRecyclerView)
                    childVerticalLinearLayout.addView(cardView)
                } else if (sections.firstOrNull()?.type == "event") {
                    val dividerItemDecoration = MaterialDividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
                    dividerItemDecoration.isLastItemDecorated = false
                    dividerItemDecoration.setDividerColorResource(requireContext(), R.color.default_grey_200)
                    rowRecyclerView.addItemDecoration(dividerItemDecoration)

                    val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.VerdictCardView)
                    val cardView = MaterialCardView(contextThemeWrapper)
                    cardView.setCardBackgroundColor(requireContext().getColor(R.color.white))
                    cardView.radius = getPx(6).toFloat()
                    cardView.elevation = getPx(0).toFloat()
                    cardView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getPx(16), getPx(16), getPx(16), getPx(4))
                    }
                    cardView.addView(rowRecyclerView)
                    childVerticalLinearLayout.addView(cardView)
                } else {
                    // Non-featured plain lists get getPx(16) padding on the sides and top;
                    // featured ones stay edge to edge.
                    if (!child.isFeatured) {
                        rowRecyclerView.setPadding(getPx(16), getPx(16), getPx(16), getPx(0))
                    }
                    // Featured rows snap one item into place with LinearSnapHelper and draw page
                    // dots. DotsIndicatorDecoration receives getPx(6), twice that value, a
                    // getPx(36) selected dot width and the white and unselected_white colours,
                    // drawn over a grey_800 background.
                    if (child.isFeatured) {
                        val snapHelper = LinearSnapHelper()
                        val dotsIndicatorDelta = getPx(6)
                        val selectedDotWidth = getPx(36)
                        val selectedDotColor = ContextCompat.getColor(requireContext(), R.color.white)
                        val unselectedDotColor = ContextCompat.getColor(requireContext(), R.color.unselected_white)
                        val dotsIndicatorDecoration = DotsIndicatorDecoration(dotsIndicatorDelta, dotsIndicatorDelta * 2, selectedDotWidth, unselectedDotColor, selectedDotColor)
                        rowRecyclerView.addItemDecoration(dotsIndicatorDecoration)
                        snapHelper.attachToRecyclerView(rowRecyclerView)
                        rowRecyclerView.setBackgroundColor(requireContext().getColor(R.color.default_grey_800))
                    }
                    childVerticalLinearLayout.addView(rowRecyclerView)
                }
            }
        }

        return childVerticalLinearLayout
    }

    /**
     * Opens the friends list as a web page. It builds WEBURL + "profile/<username>/friends" with
     * isMobile=1 (username user1 gives …/profile/user1/friends?isMobile=1) and publishes
     * navigation to baseWebView with that url and title through RxBus. The path uses the
     * fragment's username.
     */
    override fun displayFriendsFragment(userID: String) {
        val baseWebView = BaseWebView()
        val bundle = Bundle()
        bundle.putString("url", Uri.parse(DataManager.WEBURL + "profile/" + username + "/friends").buildUpon().appendQueryParameter("isMobile", "1").build().toString())
        bundle.putString("title", "Friends")
        baseWebView.arguments = bundle
        RxBus.publish(RxNavigation.Navigate(R.id.baseWebView, bundle))
    }

    /**
     * Same pattern as displayFriendsFragment, with the /following path and the "Following" title.
     */
    override fun displayFollowingFragment(userID: String) {
        val baseWebView = BaseWebView()
        val bundle = Bundle()
        bundle.putString("url", Uri.parse(DataManager.WEBURL + "profile/" + username + "/following").buildUpon().appendQueryParameter("isMobile", "1").build().toString())
        bundle.putString("title", "Following")
        baseWebView.arguments = bundle
        RxBus.publish(RxNavigation.Navigate(R.id.baseWebView, bundle))
    }

    /**
     * Same pattern as displayFriendsFragment, with the /followers path and the "Followers" title.
     */
    override fun displayFollowerFragment(userID: String) {
        val baseWebView = BaseWebView()
        val bundle = Bundle()
        bundle.putString("url", Uri.parse(DataManager.WEBURL + "profile/" + username + "/followers").buildUpon().appendQueryParameter("isMobile", "1").build().toString())
        bundle.putString("title", "Followers")
        baseWebView.arguments = bundle
        RxBus.publish(RxNavigation.Navigate(R.id.baseWebView, bundle))
    }

    /**
     * Navigates with the generated BFFProfileFragmentDirections action, passing the event id and
     * the user id.
     */
    override fun displayFightFragment(eventID: String, userID: String) {
        val action = BFFProfileFragmentDirections.actionBffProfileFragmentToNavigation(eventID, userID)
        findNavController().navigate(action)
    }

    /**
     * Other users' profiles get a back button; the own profile gets an add-person icon that opens
     * find friends. setToolbar runs in both cases and adds share and settings only when the
     * profile tab is selected.
     */
    override fun updateToolbar(isCurrentUser: Boolean) {
        if (!isCurrentUser) {
            enableBackButton(binding.toolbar.leftIcon)
            setToolbar()
        } else {
            binding.toolbar.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_person_add))
            binding.toolbar.leftIcon.setOnClickListener { findFriends() }
            setToolbar()
        }
    }

    /**
     * The presenter's answer to a follow request. It finds the button through followButtonRefID,
     * re-enables the clicks that the tap handler switched off, and redraws the icon and tint for
     * the confirmed state, using the same mapping as updateProfileHeader.
     */
    override fun updateFollowingStatus(isFollowingUser: Boolean) {
        followButtonRefID?.let {
            binding.root.findViewById<MaterialButton>(it).let {btn ->
                btn.isClickable = true
                btn.setIcon(requireContext().getDrawable(followingIcon(isFollowingUser)))
                if (isFollowingUser) {
                    btn.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.default_green_600)
                } else {
                    btn.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.default_grey_800)
                }
            }
        }
    }

    /**
     * Maps follow state to a drawable: following gives ic_following_person, otherwise
     * ic_follow_person.
     */
    fun followingIcon(isFollowing: Boolean): Int {
        return then(isFollowing, R.drawable.ic_following_person) ?: R.drawable.ic_follow_person
    }

    /**
     * Label for the follow state: "Following" when following, otherwise "Follow".
     */
    fun followingText(isFollowing: Boolean): String {
        return then(isFollowing, "Following") ?: "Follow"
    }

    /**
     * Asks MainActivity to open FindFriendsActivity with that activity's REQUEST_CODE.
     */
    fun findFriends() {
        (activity as MainActivity).displayFindFriendsActivity(FindFriendsActivity.REQUEST_CODE)
    }

    /**
     * Only a change to day or night mode (UI_MODE_NIGHT_NO or UI_MODE_NIGHT_YES) triggers a
     * rebuild. It navigates to bffProfileFragment again and pops the current instance inclusively,
     * so a fresh fragment rebuilds every code-built view under the new configuration. It passes
     * args.username, so an empty argument resolves again to the signed-in user in onCreateView.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_YES -> {
                findNavController().navigate(
                    R.id.bffProfileFragment,
                    bundleOf("username" to args.username),
                    NavOptions.Builder().setPopUpTo(R.id.bffProfileFragment, true).build()
                )
            }
        }
    }
}
