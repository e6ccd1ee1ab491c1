/*
 * Shows a mixed list of BFFRow items (tournaments, events, entries, news posts, info cards, score
 * rows, ads and more) in a RecyclerView, choosing a layout for each row from its lowercased type
 * string and, for events, from the event status. getItemViewType maps each position to a
 * BFFRowType ordinal, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * each holder to one bind method, logging a view analytics event for every data row it binds. Taps
 * go to the BFFClickListener, mostly as dynamic links. An optional collapse mode shows
 * expandableAfter + 1 rows plus a toggle row, and the showAll flag switches it. Community posts
 * with video draw players from a shared pool, and only the most visible one is asked to play.
 * Top-level helpers build the overlapping pick avatars, pick tiles, trait columns and pulsing live
 * indicators that the bind methods place into their layouts.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.squareup.picasso.Picasso
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.BFFRowType
import com.obratia.verdict.EventStatus
import com.obratia.verdict.ExoPlayerPool
import com.obratia.verdict.R
import com.obratia.verdict.ReactionType
import com.obratia.verdict.SegmentedProgressDrawable
import com.obratia.verdict.databinding.BffBannerAdBinding
import com.obratia.verdict.databinding.BffNativeAdBinding
import com.obratia.verdict.databinding.BffPickRowBinding
import com.obratia.verdict.databinding.BffRoundScoreRowBinding
import com.obratia.verdict.databinding.BffToastBinding
import com.obratia.verdict.databinding.BffTopThreeRankingBinding
import com.obratia.verdict.databinding.BffUser1v1Binding
import com.obratia.verdict.databinding.CountdownRowBinding
import com.obratia.verdict.databinding.EventLiveRowBinding
import com.obratia.verdict.databinding.EventPastRowBinding
import com.obratia.verdict.databinding.EventRowBinding
import com.obratia.verdict.databinding.EventUpcomingRowBinding
import com.obratia.verdict.databinding.HomeLinkRowBinding
import com.obratia.verdict.databinding.InfoCardBackgroundRowBinding
import com.obratia.verdict.databinding.InfoCardBasicRowBinding
import com.obratia.verdict.databinding.InfoCardStackedRowBinding
import com.obratia.verdict.databinding.NewsCommunityRowBinding
import com.obratia.verdict.databinding.NewsStaffRowBinding
import com.obratia.verdict.databinding.ShowMeMoreRowBinding
import com.obratia.verdict.databinding.StatRowBinding
import com.obratia.verdict.databinding.TournamentCompressedRowBinding
import com.obratia.verdict.databinding.TournamentDiscoverRowBinding
import com.obratia.verdict.databinding.TournamentEntriesRowBinding
import com.obratia.verdict.databinding.TournamentFeaturedRowBinding
import com.obratia.verdict.databinding.TournamentFlexPillBinding
import com.obratia.verdict.databinding.TournamentFlexRowBinding
import com.obratia.verdict.databinding.TournamentPastEntryRowBinding
import com.obratia.verdict.databinding.TrophyRowBinding
import com.obratia.verdict.databinding.TwoByOneImageBinding
import com.obratia.verdict.databinding.TwoByOneImageNumberBinding
import com.obratia.verdict.databinding.ViewMoreRowBinding
import com.obratia.verdict.extensions.epochToDate
import com.obratia.verdict.extensions.epochToLocalTime
import com.obratia.verdict.extensions.currency
import com.obratia.verdict.extensions.then
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.extensions.setDebounceClickListener
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.loadNativeAdMob
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.modals.px
import com.obratia.verdict.modals.dp
import com.obratia.verdict.models.BFFEntry
import com.obratia.verdict.models.analyticsJson
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFRoundBallot
import com.obratia.verdict.models.BFFRow
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.Highlight
import java.text.DecimalFormat
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.material.imageview.ShapeableImageView
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.BFFFighter
import com.obratia.verdict.models.BFFPickEntry
import com.obratia.verdict.models.BFFTraits
import com.obratia.verdict.models.FightEntry
import java.util.ArrayList

/**
 * Stores the caller's ArrayList and appends to it in addData, so caller and adapter share one
 * mutable list. isHorizontal and isFeatured are fixed for the adapter's life and affect both
 * view-type choice and card widths. expandableAfter turns on the collapse toggle when it is
 * non-null.
 */
class BFFAdapter(
    val context: Context,
    val rows: ArrayList<BFFRow>,
    val isHorizontal: Boolean,
    val isFeatured: Boolean,
    val expandableAfter: Int?,
    val listener: BFFClickListener,
    private val lifecycleOwner: LifecycleOwner? = null
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Set in onAttachedToRecyclerView and null before that. While it is null,
     * getMostVisibleVideoViewHolder returns null, so no video can start.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * setupFullWidthVideo takes players for community video rows from this pool, and the detach
     * listener gives them back when a row's view leaves the window. onDetachedFromRecyclerView
     * clears the whole pool.
     */
    private val exoPlayerPool = ExoPlayerPool(context)
    /**
     * The one community row whose player was last told to play. pauseCurrentPlayingVideo resets it
     * to null, so at most one holder is asked to play at a time.
     */
    private var currentPlayingHolder: NewsCommunityViewHolder? = null
    /**
     * Assigned to the RecyclerView on attach, replacing whatever pool it had, so holders are
     * reused only through this adapter's own pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Read only when expandableAfter is set. With false, expandableAfter + 1 rows show plus the
     * toggle; with true, every row shows plus the toggle. bindViewMore flips it and redraws the
     * list.
     */
    var showAll = false

    /**
     * Each holder below keeps only the generated binding for its layout, and the bind methods
     * reach all views through it.
     */
    class TournamentFlexViewHolder(val binding: TournamentFlexRowBinding): RecyclerView.ViewHolder(binding.root)
    class TournamentFlexPillViewHolder(val binding: TournamentFlexPillBinding): RecyclerView.ViewHolder(binding.root)
    class TournamentFeaturedViewHolder(val binding: TournamentFeaturedRowBinding): RecyclerView.ViewHolder(binding.root)
    class TournamentPastEntryViewHolder(val binding: TournamentPastEntryRowBinding): RecyclerView.ViewHolder(binding.root)
    class EventPastViewHolder(val binding: EventPastRowBinding): RecyclerView.ViewHolder(binding.root)
    class EventLiveViewHolder(val binding: EventLiveRowBinding): RecyclerView.ViewHolder(binding.root)
    class TournamentCompressedViewHolder(val binding: TournamentCompressedRowBinding): RecyclerView.ViewHolder(binding.root)
    class EventUpcomingViewHolder(val binding: EventUpcomingRowBinding): RecyclerView.ViewHolder(binding.root)
    class HomeLinkViewHolder(val binding: HomeLinkRowBinding): RecyclerView.ViewHolder(binding.root)
    class TournamentViewHolder(val binding: TournamentDiscoverRowBinding): RecyclerView.ViewHolder(binding.root)
    class TournamentEntryViewHolder(val binding: TournamentEntriesRowBinding): RecyclerView.ViewHolder(binding.root)
    class EventViewHolder(val binding: EventRowBinding): RecyclerView.ViewHolder(binding.root)
    class StatViewHolder(val binding: StatRowBinding): RecyclerView.ViewHolder(binding.root)
    class TrophyViewHolder(val binding: TrophyRowBinding): RecyclerView.ViewHolder(binding.root)
    class ViewMoreViewHolder(val binding: ViewMoreRowBinding): RecyclerView.ViewHolder(binding.root)
    class BFFUser1v1BindingViewHolder(val binding: BffUser1v1Binding): RecyclerView.ViewHolder(binding.root)
    class BFFTopThreeRankingViewHolder(val binding: BffTopThreeRankingBinding):RecyclerView.ViewHolder(binding.root)
    class TwoByOneImageViewHolder(val binding: TwoByOneImageBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for community posts. bindNewsCommunityViewHolder marks it non-recyclable when the
     * post carries a video.
     */
    class NewsCommunityViewHolder(val binding: NewsCommunityRowBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Mirrors the last value passed through setRecyclable, so repeated calls with the same
         * value can be ignored.
         */
        private var isCurrentlyRecyclable = true

        /**
         * Forwards only real changes to setIsRecyclable. RecyclerView counts
         * setIsRecyclable(false) calls and expects one true for each, so passing the same value
         * twice would shift that count. bindNewsCommunityViewHolder calls setIsRecyclable directly
         * rather than through this method.
         */
        fun setRecyclable(recyclable: Boolean) {
            if (isCurrentlyRecyclable != recyclable) {
                isCurrentlyRecyclable = recyclable
                setIsRecyclable(recyclable)
            }
        }

    }
    class NewsStaffViewHolder(val binding: NewsStaffRowBinding): RecyclerView.ViewHolder(binding.root)
    class TwoByOneImageNumberViewHolder(val binding: TwoByOneImageNumberBinding): RecyclerView.ViewHolder(binding.root)
    class InfoCardBackgroundViewHolder(val binding: InfoCardBackgroundRowBinding): RecyclerView.ViewHolder(binding.root)
    class InfoCardBasicViewHolder(val binding: InfoCardBasicRowBinding): RecyclerView.ViewHolder(binding.root)
    class BFFToastBindingViewHolder(val binding: BffToastBinding): RecyclerView.ViewHolder(binding.root)
    class InfoCardStackedViewHolder(val binding: InfoCardStackedRowBinding): RecyclerView.ViewHolder(binding.root)
    class ShowMeMoreLinkViewHolder(val binding: ShowMeMoreRowBinding): RecyclerView.ViewHolder(binding.root)
    class BFFRoundScoreViewHolder(val binding: BffRoundScoreRowBinding): RecyclerView.ViewHolder(binding.root)
    class BFFPickViewHolder(val binding: BffPickRowBinding): RecyclerView.ViewHolder(binding.root)
    class BFFNativeAdViewHolder(val binding: BffNativeAdBinding): RecyclerView.ViewHolder(binding.root)
    class BFFBannerAdViewHolder(val binding: BffBannerAdBinding): RecyclerView.ViewHolder(binding.root)
    class CountdownRowViewHolder(val binding: CountdownRowBinding): RecyclerView.ViewHolder(binding.root)


    /**
     * The collapse checks run first. With showAll false, the slot at expandableAfter + 1 becomes
     * the toggle even though a real row sits at that index. Example: expandableAfter = 2 makes
     * positions 0 to 2 rows and position 3 the VIEW_MORE row. With showAll true, the toggle at
     * index rows.size comes from the position >= rows.size check below.
     */
    override fun getItemViewType(position: Int): Int {
        if (expandableAfter != null) {
           if (!showAll && position == (expandableAfter + 1)) {
                return BFFRowType.VIEW_MORE.ordinal
            } else if (showAll && position == rows.size + 1){
                return BFFRowType.VIEW_MORE.ordinal
            }
        }

        /**
         * Positions past the data exist only through the extra slots that getItemCount adds when
         * expandableAfter is set, and every such position becomes the view-more row.
         */
        if (position >= rows.size) {
            return BFFRowType.VIEW_MORE.ordinal
        } else {
            val row = rows.get(position)
            val type = row.type
            // A featured adapter ignores each row's type and shows every data row with the
            // featured tournament layout.
            if (isFeatured){
                return   BFFRowType.FEATURED.ordinal
            } else {
                // Types are matched without regard to case by lowercasing them first. An unknown
                // type gives NOT_SUPPORTED, which onCreateViewHolder turns into an empty
                // placeholder view.
                return when (type.lowercase()) {
                    "tournament" -> BFFRowType.TOURNAMENT.ordinal
                    "event" -> {
                        // Event rows are split by eventStatus into past, live and upcoming
                        // layouts. A missing event, any other status value, or an exception while
                        // reading the event falls back to the generic EVENT layout.
                        try {
                            val event = row.event
                            if (event != null) {
                                if (event.eventStatus == EventStatus.PAST.ordinal) {
                                    BFFRowType.EVENT_PAST.ordinal
                                } else if (event.eventStatus == EventStatus.LIVE.ordinal) {
                                    BFFRowType.EVENT_LIVE.ordinal
                                } else if (event.eventStatus == EventStatus.UPCOMING.ordinal) {
                                    BFFRowType.EVENT_UPCOMING.ordinal
                                } else {
                                    BFFRowType.EVENT.ordinal
                                }
                            } else {
                                BFFRowType.EVENT.ordinal
                            }
                        } catch (e: Exception) {
                            BFFRowType.EVENT.ordinal
                        }
                    }

                    "entry" -> BFFRowType.ENTRY.ordinal
                    "flex" -> BFFRowType.FLEX.ordinal
                    "flexpill" -> BFFRowType.FLEX_PILL.ordinal
                    "pastentry" -> BFFRowType.PAST_ENTRY.ordinal
                    "tournamentcompressed" -> BFFRowType.TOURNAMENT_COMPRESSED.ordinal
                    "homelink" -> BFFRowType.HOME_LINK.ordinal
                    "web" -> BFFRowType.WEB.ordinal
                    "stat" -> BFFRowType.STAT.ordinal
                    "trophy" -> BFFRowType.TROPHY.ordinal
                    "pick" -> BFFRowType.PICK.ordinal
                    "roundscore" -> BFFRowType.ROUND_SCORE.ordinal
                    "showmemorelink" -> BFFRowType.SHOW_ME_MORE_LINK.ordinal
                    "countdown" -> BFFRowType.COUNTDOWN.ordinal
                    "infocardbackground" -> BFFRowType.INFO_CARD_BACKGROUND.ordinal
                    "infocardbasic" -> BFFRowType.INFO_CARD_BASIC.ordinal
                    "infocardstacked" -> BFFRowType.INFO_CARD_STACKED.ordinal
                    "imagetwobyone" -> BFFRowType.IMAGE_TWO_BY_ONE.ordinal
                    "imagenumber" -> BFFRowType.IMAGE_TWO_BY_ONE_NUMBERED.ordinal
                    "newscommunity" -> BFFRowType.NEWS_COMMUNITY.ordinal
                    "newsstaff" -> BFFRowType.NEWS_STAFF.ordinal
                    "toast" -> BFFRowType.TOAST.ordinal
                    "user1v1" -> BFFRowType.USER_1V1.ordinal
                    "usertopthree" -> BFFRowType.USER_TOP_THREE.ordinal
                    "ad" -> BFFRowType.NETWORK_AD.ordinal
                    "networknativead" -> BFFRowType.NATIVE_AD.ordinal


                    else -> {
                        // NOT_SUPPORTED reaches the last branch of onCreateViewHolder and matches
                        // no bind method in onBindViewHolder.
                        BFFRowType.NOT_SUPPORTED.ordinal
                    }
                }
            }
        }
    }

   /**
    * Inflates one binding per view type without attaching it to the parent. The width rules for
    * tournament, home link and one-versus-one cards read parent.measuredWidth, which stays 0 until
    * the parent has been measured.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Checked first because getItemViewType returns FEATURED for every row of a featured
        // adapter.
        if (viewType == BFFRowType.FEATURED.ordinal) {
            val binding = TournamentFeaturedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentFeaturedViewHolder(binding)
        } else if (viewType == BFFRowType.TOURNAMENT.ordinal){
            val binding = TournamentDiscoverRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // In a horizontal list with more than one row, each card takes 80% of the parent
            // width: a 1080 px parent gives an 864 px card, leaving part of the next card in view.
            // Otherwise the card takes the full parent width.
            if (rows.size > 1 && isHorizontal) {
                binding.root.layoutParams.width = (parent.measuredWidth * 0.8).toInt()
            } else {
                binding.root.layoutParams.width = parent.measuredWidth
            }
            return TournamentViewHolder(binding)
        } else if (viewType == BFFRowType.TOURNAMENT_COMPRESSED.ordinal) {
            val binding = TournamentCompressedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentCompressedViewHolder(binding)
        } else if (viewType == BFFRowType.FLEX_PILL.ordinal) {
            val binding = TournamentFlexPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentFlexPillViewHolder(binding)
        } else if (viewType == BFFRowType.FLEX.ordinal) {
            val binding = TournamentFlexRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentFlexViewHolder(binding)
        } else if (viewType == BFFRowType.ENTRY.ordinal) {
            val binding = TournamentEntriesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentEntryViewHolder(binding)
        } else if (viewType == BFFRowType.PAST_ENTRY.ordinal) {
            val binding = TournamentPastEntryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentPastEntryViewHolder(binding)
        } else if (viewType == BFFRowType.EVENT_PAST.ordinal) {
            val binding = EventPastRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventPastViewHolder(binding)
        } else if (viewType == BFFRowType.EVENT_UPCOMING.ordinal) {
            val binding = EventUpcomingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventUpcomingViewHolder(binding)
        } else if (viewType == BFFRowType.EVENT_LIVE.ordinal) {
            val binding = EventLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventLiveViewHolder(binding)
        } else if (viewType == BFFRowType.WEB.ordinal) {
            val binding = TournamentFlexRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TournamentFlexViewHolder(binding)
        } else if (viewType == BFFRowType.HOME_LINK.ordinal) {
            val binding = HomeLinkRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Home links narrow to 80% whenever there is more than one row, whether or not the
            // list is horizontal. With a single row they keep the layout's own width.
            if (rows.size > 1) {
                binding.rootLayout.layoutParams.width = (parent.measuredWidth * 0.8).toInt()
            }
            return HomeLinkViewHolder(binding)
        } else if (viewType == BFFRowType.EVENT.ordinal) {
            val binding = EventRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventViewHolder(binding)
        } else if (viewType == BFFRowType.STAT.ordinal) {
            val binding = StatRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StatViewHolder(binding)
        } else if (viewType == BFFRowType.TROPHY.ordinal) {
            val binding = TrophyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TrophyViewHolder(binding)
        } else if (viewType == BFFRowType.VIEW_MORE.ordinal) {
            val binding = ViewMoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewMoreViewHolder(binding)
        } else if (viewType == BFFRowType.PICK.ordinal) {
            val binding = BffPickRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BFFPickViewHolder(binding)
       } else if (viewType == BFFRowType.ROUND_SCORE.ordinal) {
            val binding = BffRoundScoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BFFRoundScoreViewHolder(binding)
       } else if (viewType == BFFRowType.SHOW_ME_MORE_LINK.ordinal) {
            val binding = ShowMeMoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShowMeMoreLinkViewHolder(binding)
       } else if (viewType == BFFRowType.COUNTDOWN.ordinal) {
            val binding = CountdownRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CountdownRowViewHolder(binding)
       } else if (viewType == BFFRowType.INFO_CARD_BACKGROUND.ordinal) {
            val binding = InfoCardBackgroundRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InfoCardBackgroundViewHolder(binding)
       } else if (viewType == BFFRowType.INFO_CARD_BASIC.ordinal) {
            val binding = InfoCardBasicRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InfoCardBasicViewHolder(binding)
        } else if (viewType == BFFRowType.INFO_CARD_STACKED.ordinal) {
           val binding = InfoCardStackedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return InfoCardStackedViewHolder(binding)
        } else if (viewType == BFFRowType.IMAGE_TWO_BY_ONE.ordinal) {
           val binding = TwoByOneImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return TwoByOneImageViewHolder(binding)
        } else if (viewType == BFFRowType.IMAGE_TWO_BY_ONE_NUMBERED.ordinal) {
           val binding = TwoByOneImageNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return TwoByOneImageNumberViewHolder(binding)
        } else if (viewType == BFFRowType.NEWS_COMMUNITY.ordinal) {
           val binding = NewsCommunityRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return NewsCommunityViewHolder(binding)
        } else if (viewType == BFFRowType.NEWS_STAFF.ordinal) {
           val binding = NewsStaffRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return NewsStaffViewHolder(binding)
        } else if (viewType == BFFRowType.TOAST.ordinal) {
           val binding = BffToastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return BFFToastBindingViewHolder(binding)
        } else if (viewType == BFFRowType.USER_1V1.ordinal) {
           val binding = BffUser1v1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Uses the same 80%-or-full-width rule as discover tournament cards.
            if (rows.size > 1 && isHorizontal) {
                binding.root.layoutParams.width = (parent.measuredWidth * 0.8).toInt()
            } else {
                binding.root.layoutParams.width = parent.measuredWidth
            }
           return BFFUser1v1BindingViewHolder(binding)
        } else if (viewType == BFFRowType.USER_TOP_THREE.ordinal){
            val binding = BffTopThreeRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Uses the same width rule again, so the podium cards line up with the other
            // horizontal cards.
            if (rows.size > 1 && isHorizontal) {
                binding.root.layoutParams.width = (parent.measuredWidth * 0.8).toInt()
            } else {
                binding.root.layoutParams.width = parent.measuredWidth
            }
            return BFFTopThreeRankingViewHolder(binding)

        } else if (viewType == BFFRowType.NETWORK_AD.ordinal) {
            if (rows.size > 0) {
                var networkAd = rows.get(0).networkAd
                if (networkAd?.adType ==  "native") {
                    val binding = BffNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return BFFNativeAdViewHolder(binding)
                }
            }

            val binding = BffBannerAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BFFBannerAdViewHolder(binding)

        } else if (viewType == BFFRowType.NATIVE_AD.ordinal){
            val binding = BffNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BFFNativeAdViewHolder(binding)

        } else {
            val view = View(parent.context)
            return object : RecyclerView.ViewHolder(view) {}
        }
    }

    /**
     * Holds the same width rule used inline for tournament and user cards: 80% of the parent's
     * measured width in a horizontal list with more than one row, full width otherwise.
     */
    private fun checkForHorizontalScaling(root: View, parent: ViewGroup) {
        if (rows.size > 1 && isHorizontal) {
            root.layoutParams.width = (parent.measuredWidth * 0.8).toInt()
        } else {
            root.layoutParams.width = parent.measuredWidth
        }
    }

   /**
    * Collapsed, the count is expandableAfter + 2, meaning rows 0 through expandableAfter plus one
    * toggle; expandableAfter = 4 gives 6. Expanded, the count is every row plus the toggle.
    * Without expandableAfter there is no toggle and the count is the row count.
    */
   override fun getItemCount(): Int {
        if (expandableAfter != null) {
            val count = if (showAll) {
                rows.size + 1
            } else {
                expandableAfter + 2 //  includes the toggle item
            }
            return count
        }

        return rows.size
    }

    /**
     * Binds a home link card: hero image, a logged click that passes link and title to the
     * listener, and a title that may begin with a type label followed by a colon.
     */
    private fun bindHomeLinkView(holder: HomeLinkViewHolder, row: BFFRow) {
        val homeLink = row.homeLink
        if (homeLink != null) {
            Picasso.get().load(homeLink.imageURL).into(holder.binding.heroIv)

            // Logs the interaction with the row's analytics payload, then hands the link and the
            // full, unsplit title to onHomeClick.
            holder.binding.rootLayout.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", row.analyticsJson())
                listener.onHomeClick(homeLink.link, homeLink.title)
            }

            // A title containing a colon is split into label and title. "Promo: Big Night" shows
            // the label "Promo" and the title "Big Night", with trimStart removing the leading
            // space. Without a colon the label is hidden and the whole title is shown.
            val stringArray = homeLink.title.split(":")
            if (stringArray.size > 1){
                holder.binding.typeLabel.visibility = View.VISIBLE
                holder.binding.typeLabel.text = stringArray[0]
                holder.binding.titleTv.text = stringArray[1].trimStart()
            } else {
                holder.binding.typeLabel.visibility = View.GONE
                holder.binding.titleTv.text = homeLink.title
            }
            holder.binding.subTitleTv.text = homeLink.subtitle
        }
    }

    /**
     * Binds the generic event row and makes the placement layout visible on every bind. After the
     * shared text is set, an upcoming, live or past status is also passed to that status's own
     * bind method.
     */
    private fun bindEventView(holder: EventViewHolder, row: BFFRow) {
        val event = row.event
        holder.binding.placementLayout.visibility = View.VISIBLE
        if (event != null) {
            holder.binding.rootLayout.setOnClickListener {
                listener.onEventClick(event)
            }
            holder.binding.eventTitle.text = event.eventTitle
            holder.binding.eventAssociation.text = event.eventShortTitle
            // Prefixes fixed text to the local start time that epochToLocalTime produces from the
            // epoch value.
            holder.binding.eventDate.text = "Main Card at " + epochToLocalTime(event.eventDate)


            if (event.eventStatus == EventStatus.UPCOMING.ordinal) {
                bindEventUpcoming(holder as EventUpcomingViewHolder, event)
            } else if (event.eventStatus == EventStatus.LIVE.ordinal) {
                bindEventLiveView(holder as EventLiveViewHolder, event)
            } else if (event.eventStatus == EventStatus.PAST.ordinal) {
                bindEventPastView(holder as EventPastViewHolder, event)
            }
        }
    }

    /**
     * Binds an upcoming event: titles, a " | date | time" subtitle built from the same epoch
     * value, reactions, the reduced-XP marker and the picks status pill.
     */
    private fun bindEventUpcoming(holder: EventUpcomingViewHolder, event: BFFEvent?) {
        if (event != null) {
            holder.binding.rootLayout.setOnClickListener {
                listener.onEventClick(event)
            }

            holder.binding.eventTitle.text = event.eventTitle
            holder.binding.eventAssociation.text = event.eventShortTitle
            val date = epochToDate(event.eventDate)
            val time = epochToLocalTime(event.eventDate)
            holder.binding.subtitle.text = " | " + date + " | " + time

            // Reactions are shown only when the event has some. Tapping one sends it to
            // DataManager as an EVENT reaction keyed by the event ID as a string. The emoji is
            // force-unwrapped, so each reaction passed in must carry one.
            event.reactions?.let { reactions ->
                holder.binding.reactionBar.setReactions(reactions) { reaction ->
                    DataManager.getInstance(context).addReaction(ReactionType.EVENT.ordinal, event.eventID.toString(), reaction.emoji!!, true)
                }
            }

            // The partial-XP marker is set in both directions, so a recycled view shows the
            // current event's state.
            if(event.reducedXP)
                holder.binding.partialXp.visibility = View.VISIBLE
            else holder.binding.partialXp.visibility = View.GONE

            // The picks pill is updated only when the event has a user attached.
            event.user?.let {user ->

                if(user.numberOfFightBallots == event.numberOfFights)  {
                    // When every fight has a ballot, the pill uses grey completed styling and the
                    // picks-made icon.
                    holder.binding.picksText.text = "Picks Made"
                    holder.binding.picksText.setTextColor(context.resources.getColor(R.color.default_grey_600))
                    holder.binding.picksIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_picks_made))
                    holder.binding.picksLayout.strokeColor = context.resources.getColor(R.color.default_grey_200)
                    holder.binding.picksLayout.setBackgroundColor(context.resources.getColor(R.color.default_grey_50))

                } else {
                    // Picks left is fights minus ballots. For example, 12 fights with 9 ballots
                    // gives "3 Picks Left" with yellow text, outline and background and the alert
                    // icon.
                    val picksLeft = event.numberOfFights - user.numberOfFightBallots
                    holder.binding.picksText.text = "$picksLeft Picks Left"
                    holder.binding.picksText.setTextColor(context.resources.getColor(R.color.yellow_600))
                    holder.binding.picksIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_picks_alert))
                    holder.binding.picksLayout.strokeColor = context.resources.getColor(R.color.yellow_600)
                    holder.binding.picksLayout.setBackgroundColor(context.resources.getColor(R.color.yellow_50))

                }
            }
        }
    }

    /**
     * Binds a live event. The subtitle is a fixed live label, and displayPlacementBadge supplies
     * the placement badge.
     */
    private fun bindEventLiveView(holder: EventLiveViewHolder, event: BFFEvent?) {
        if (event != null) {
            holder.binding.rootLayout.setOnClickListener {
                listener.onEventClick(event)
            }

            holder.binding.eventTitle.text = event.eventTitle
            holder.binding.eventAssociation.text = event.eventShortTitle
            holder.binding.subtitle.text = " | Live"
            event.reactions?.let { reactions ->
                holder.binding.reactionBar.setReactions(reactions) { reaction ->
                    DataManager.getInstance(context).addReaction(ReactionType.EVENT.ordinal, event.eventID.toString(), reaction.emoji!!, true)
                }
            }

            displayPlacementBadge(holder.binding.placementBadge, event)
        }
    }

    /**
     * Binds a past event with a subtitle that shows only the date.
     */
    private fun bindEventPastView(holder: EventPastViewHolder, event: BFFEvent?) {
        if (event != null) {
            holder.binding.rootLayout.setOnClickListener {
                listener.onEventClick(event)
            }

            holder.binding.eventTitle.text = event.eventTitle
            holder.binding.eventAssociation.text = event.eventShortTitle
            val date = epochToDate(event.eventDate)
            holder.binding.subtitle.text = " | " + date

            // The no-participation badge is set first. It stays when displayPlacementBadge finds
            // no user or hits an exception, and is replaced otherwise.
            holder.binding.placementBadge.setImageResource(R.drawable.ic_no_participation_badge)

            event.reactions?.let { reactions ->
                holder.binding.reactionBar.setReactions(reactions) { reaction ->
                    DataManager.getInstance(context).addReaction(ReactionType.EVENT.ordinal, event.eventID.toString(), reaction.emoji!!, true)
                }
            }

            displayPlacementBadge(holder.binding.placementBadge, event)
        }
    }

    /**
     * Picks a badge only when the event has a user with a non-empty placementPercent. An empty
     * percent shows the no-participation badge, and a null event or user changes nothing.
     */
    private fun displayPlacementBadge(placementBadgeView: ImageView, event: BFFEvent?) {
        if (event != null) {
            try {
                event.user?.let {
                    if (it.placementPercent.isNotEmpty()) {
                        // The special cases come before the percent badge. eventType 1 with
                        // exactly one fight loads the boxing artwork, and eventType 2 shows the
                        // rewind badge; both leave the method at once.
                        if (event.eventType == 1 && event.numberOfFights == 1) {
                            Picasso.get().load(R.drawable.special_event_boxing).into(placementBadgeView)
                            return
                        } else if (event.eventType == 2) {
                            placementBadgeView.setImageResource(R.drawable.ic_badge_rewind)
                            return
                        } else {
                            // In all other cases the percent string goes through toInt and
                            // Util.getPlacementPercentBadge. A string that toInt cannot parse,
                            // such as "12.5", throws, and the empty catch below leaves the current
                            // image unchanged.
                            Picasso.get().load(Util.getPlacementPercentBadge(it.placementPercent.toInt(), this.context)).into(placementBadgeView)
                        }
                    } else {
                        placementBadgeView.setImageResource(R.drawable.ic_no_participation_badge)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }




    /**
     * Dispatches by holder class. The view-more holder is bound with the type of the first row, so
     * rows must be non-empty whenever a toggle is shown. Every other position reads its row and
     * logs a view_lobby_item event on each bind, including rebinds while scrolling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewMoreViewHolder) {
            bindViewMore(holder, rows.get(0).type)
        } else {
            val row = rows.get(position)
            AnalyticsManager(context).logEvent("view_lobby_item", row.analyticsJson())
            if (holder is TournamentEntryViewHolder) {
                bindEntryLayout(holder, row.entry)
            } else if (holder is TournamentCompressedViewHolder) {
                bindTournamentCompressedLayout(holder, row.tournament)
            } else if (holder is TournamentViewHolder) {
                bindTournamentLayout(holder, row.tournament)
            } else if (holder is TournamentFlexViewHolder) {
                bindFlexLayout(holder, row)
            } else if (holder is TournamentFlexPillViewHolder) {
                bindFlexPillLayout(holder, row)
            } else if (holder is TournamentPastEntryViewHolder) {
                bindPastEntry(holder, row.entry)
            } else if (holder is HomeLinkViewHolder) {
                bindHomeLinkView(holder, row)
            } else if (holder is EventViewHolder) {
                bindEventView(holder, row)
            } else if (holder is TournamentFeaturedViewHolder) {
                bindFeaturedTournaments(holder, row)
            } else if (holder is EventPastViewHolder) {
                bindEventPastView(holder, row.event)
            } else if (holder is EventLiveViewHolder) {
                bindEventLiveView(holder, row.event)
            } else if (holder is EventUpcomingViewHolder) {
                bindEventUpcoming(holder, row.event)
            } else if (holder is StatViewHolder) {
                bindStat(holder, row)
            } else if (holder is TrophyViewHolder) {
                bindTrophy(holder, row)
            } else if (holder is CountdownRowViewHolder) {
                bindCountdown(holder, row)
            } else if (holder is BFFPickViewHolder) {
                bindPick(holder, row)
            } else if (holder is BFFRoundScoreViewHolder) {
                bindRoundScore(holder, row)
            } else if (holder is ShowMeMoreLinkViewHolder) {
                bindShowMeMoreLink(holder, row)
            } else if (holder is InfoCardBackgroundViewHolder) {
                bindInfoCardBackgroundViewHolder(holder, row)
            } else if (holder is InfoCardStackedViewHolder) {
                bindInfoCardStackedViewHolder(holder, row)
            } else if (holder is InfoCardBasicViewHolder) {
                bindInfoCardBasicViewHolder(holder, row)
            } else if (holder is TwoByOneImageViewHolder) {
                bindTwoByOneImageViewHolder(holder, row)
            } else if (holder is TwoByOneImageNumberViewHolder) {
                bindTwoByOneImageNumberViewHolder(holder, row)
            } else if (holder is NewsCommunityViewHolder) {
                bindNewsCommunityViewHolder(holder, row)
            }  else if (holder is NewsStaffViewHolder) {
                bindNewsStaffViewHolder(holder, row)
            }  else if (holder is BFFToastBindingViewHolder) {
                bindBFFToastViewHolder(holder, row)
            }  else if (holder is BFFUser1v1BindingViewHolder) {
                bindBFFUser1v1(holder, row, position)
            }  else if (holder is BFFTopThreeRankingViewHolder) {
                bindBFFTopThreeRanking(holder, row)
            } else if (holder is BFFNativeAdViewHolder) {
                bindNativeAd(holder, row)
            } else if (holder is BFFBannerAdViewHolder) {
                bindBannerAd(holder, row)
            }
        }
    }

    /**
     * Loads a native ad into the binding's native ad view using the row's ad unit ID. A row
     * without networkAd leaves the view as it is.
     */
    private fun bindNativeAd(holder: BFFNativeAdViewHolder, row: BFFRow) {
        holder.binding.apply {
            row.networkAd?.let {
                loadNativeAdMob(context, nativeAdView, it.adUnitID)
            }
        }
    }


    /**
     * Builds a new large banner AdView on every bind and swaps it in after removeAllViews, so the
     * container holds one banner at a time. Nothing is shown for a row without networkAd.
     */
    private fun bindBannerAd(holder: BFFBannerAdViewHolder, row: BFFRow) {
        holder.binding.apply {
            row.networkAd?.let { networkAd ->
                val adRequest = AdRequest.Builder().build()
                val bannerAdView = AdView(context).apply {
                    setAdSize(AdSize.LARGE_BANNER)
                    adUnitId = "ca-app-pub-0000000000000000/0000000000"
                }
                bannerAdView.loadAd(adRequest)

                adBannerLayout.removeAllViews()
                adBannerLayout.addView(bannerAdView)
            }
        }
    }

    /**
     * Fills the top-three podium: an optional title and icon, each user's name and profile images
     * when that user exists, and the three winnings strings.
     */
    private fun bindBFFTopThreeRanking(holder: BFFTopThreeRankingViewHolder, section: BFFRow) {
        holder.binding.apply {
            // The listener only removes itself on the first layout pass and does no other work.
            cardView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // An empty title leaves the view's existing text in place.
            if (section.title.isNotEmpty()) {
                title.text = section.title
            }
            if(section.iconURL.isNullOrEmpty() == false) {
                icon.load(section.iconURL)
            }

            section.user1?.let {
                user1Name.text = it.name
                user1ProfileImage.setProfileImages(it.profileImageURLs)
            }

            section.user2?.let {
                user2Name.text = it.name
                user2ProfileImage.setProfileImages(it.profileImageURLs)
            }

            section.user3?.let {
                user3Name.text = it.name
                user3ProfileImage.setProfileImages(it.profileImageURLs)
            }

            section.user3?.let {
                user3Name.text = it.name
                user3ProfileImage.setProfileImages(it.profileImageURLs)
            }

            // Winnings strings are shown as given, with no formatting, and are set even when the
            // matching user is missing.
            user1Amount.text = section.user1Winnings
            user2Amount.text = section.user2Winnings
            user3Amount.text = section.user3Winnings
        }
    }

    /**
     * Styles a toast-like banner from server color strings. Each string is parsed with
     * Color.parseColor and replaced by a fixed fallback color when parsing fails.
     */
    private fun bindBFFToastViewHolder(holder: BFFToastBindingViewHolder, section: BFFRow) {
        section.title?.let {
            holder.binding.title.text = it
        }



        // The text color always gets a value. An empty or invalid textColor makes parseColor
        // throw, and runCatching turns that into the fallback.
        holder.binding.title.setTextColor(runCatching {
            val color = Color.parseColor(section.textColor)
            return@runCatching color
        }.getOrElse {
            Color.parseColor("#166534")
        })


        // Stroke and background change only when their strings are non-empty. An empty value keeps
        // the layout's current color, while a non-empty invalid one gets the fallback.
        section.strokeColor.ifEmpty { null }?.let {
            holder.binding.rootLayout.setStrokeColor(runCatching {
                val color = Color.parseColor(it)
                return@runCatching color
            }.getOrElse {
                Color.parseColor("#166534")
            })
        }

        section.backgroundColor.ifEmpty { null }?.let {
            holder.binding.innerLayout.setBackgroundColor(runCatching {
                val color: Int = Color.parseColor(it)
                return@runCatching color
            }.getOrElse {
                Color.parseColor("#f0fdf4")
            })
        }

       // The left image is loaded only for a non-empty icon URL, with Coil's load extension rather
       // than Picasso.
       if (section.iconURL.isNullOrEmpty() == false) {
            val imageView = holder.binding.leftImage
           imageView.load(section.iconURL)
        }

        // With no action the tap does nothing. Otherwise the action link goes to the listener to
        // be resolved as a dynamic link.
        holder.binding.rootLayout.setOnClickListener {
            section.action?.let {
                listener.resolveDynamicLink(it.link)
            }
        }

    }

    /**
     * Binds a one-versus-one card: two users with names, images and texts, two opposing progress
     * bars, a center amount pill, bottom texts and a tap that follows the action link.
     */
    private fun bindBFFUser1v1(holder: BFFUser1v1BindingViewHolder, section: BFFRow, position: Int) {
        holder.binding.apply {
            section.user1?.let {
                // Profile images are set only from a non-empty list, so an empty list leaves the
                // view's current images.
                if(it.profileImageURLs.isEmpty() == false) {
                    user1Image.setProfileImages(it.profileImageURLs)
                }
            }

            section.user2?.let {
                if(it.profileImageURLs.isEmpty() == false) {
                    user2Image.setProfileImages(it.profileImageURLs)
                }
            }

            // In a horizontal list, each card gets a 16.px start margin, and only the last card
            // also gets a 16.px end margin, so adjacent cards are separated by one margin.
            // Horizontal cards also get a grey outline 2.dp wide.
            if(isHorizontal) {
                val right = if (position == (rows.size - 1)) 16.px else 0.px
                val params = holder.binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    16.px,
                    0.px,
                    right,
                    0.px
                )
                holder.binding.rootLayout.layoutParams = params

                holder.binding.rootLayout.strokeColor = ContextCompat.getColor(context, R.color.default_grey_200)
                holder.binding.rootLayout.strokeWidth = 2.dp


            }


            // user1TextColor is applied only when non-empty, and an unparsable value falls back to
            // a fixed color instead of throwing.
            section.user1TextColor.let {
                if (it.isEmpty() == false) {
                    holder.binding.user1Text.setTextColor(runCatching {
                    Color.parseColor(it)
                    }.getOrElse {
                        Color.parseColor("#166534")
                    })
                }
            }

            section.user2TextColor.let {
                if (it.isEmpty() == false) {
                    holder.binding.user2Text.setTextColor(runCatching {
                        Color.parseColor(it)
                    }.getOrElse {
                        Color.parseColor("#166534")
                    })
                }
            }

           section.bottomLeftText .let {
               if (it.isEmpty()) {
                   holder.binding.bottomLeftText.setTextColor(runCatching {
                       Color.parseColor(it)
                   }.getOrElse {
                       Color.parseColor("#166534")
                   })
               }
           }

           // user2BottomTextColor colors the bottom-right text, with the same non-empty check and
           // fallback.
           section.user2BottomTextColor.let {
               if (it.isEmpty() == false) {
                   holder.binding.bottomRightText.setTextColor(runCatching {
                       Color.parseColor(it)
                   }.getOrElse {
                       Color.parseColor("#166534")
                   })
               }
           }

            holder.binding.rootLayout.setOnClickListener {
                section.action?.let {
                    listener.resolveDynamicLink(it.link)
                }
            }

            section.user1?.let {
                holder.binding.user1name.text = it.name
            }
            section.user2?.let {
                holder.binding.user2name.text = it.name
            }

            holder.binding.user1Text.text = section.user1Text
            holder.binding.user2Text.text = section.user2Text

            holder.binding.bottomLeftText.text = section.bottomLeftText
            holder.binding.bottomRightText.text = section.bottomRightText

            // Each progress bar color is skipped when null or empty and falls back to a fixed
            // color when invalid.
            section.user1PercentColor?.ifEmpty { null }?.let {
                val progressColor = runCatching {
                    val color = Color.parseColor(it)
                    return@runCatching color
                }.getOrElse {
                    Color.parseColor("#fefce8")
                }
                holder.binding.parallelogram1ProgressBar.setProgressColor(progressColor)
            }

            section.user2PercentColor?.ifEmpty { null }?.let {
                val progressColor = runCatching {
                    val color = Color.parseColor(it)
                    return@runCatching color
                }.getOrElse {
                    Color.parseColor("#fefce8")
                }
                holder.binding.parallelogram2ProgressBar.setProgressColor(progressColor)
            }

           // Percents arrive on a 0 to 100 scale and are divided by 100. The first bar receives
           // the complement: user1Percent 40 gives 0.4 and setNewProgress(0.6). The second bar
           // takes its value directly: user2Percent 60 gives setNewProgress(0.6).
           val user1percent = section.user1Percent / 100.0

            holder.binding.parallelogram1ProgressBar.setNewProgress(1f - user1percent.toFloat())

            val user2Percent  = section.user2Percent / 100.0

            holder.binding.parallelogram2ProgressBar.setNewProgress(user2Percent.toFloat())

            holder.binding.bottomText.text = section.bottomCenterText

            // The amount pill's background, stroke and text colors each follow the same non-empty
            // check, each with its own fallback color.
            section.amountBackgroundColor.let {
                if (it.isEmpty() == false) {
                    holder.binding.amountCard.setCardBackgroundColor(runCatching {
                        Color.parseColor(it)
                    }.getOrElse {
                        Color.parseColor("#fefce8")
                    })

                }
            }

            section.amountStrokeColor.let {
                if (it.isEmpty() == false) {
                    holder.binding.amountCard.strokeColor = runCatching {
                        Color.parseColor(it)
                    }.getOrElse {
                        Color.parseColor("#facc15")
                    }

                }
            }

            section.amountTextColor.let {
                if (it.isEmpty() == false) {
                    holder.binding.amount.setTextColor(runCatching {
                        Color.parseColor(it)
                    }.getOrElse {
                        Color.parseColor("#1f2937")
                    })
                }
            }

            holder.binding.amount.text = section.amount







        }
    }

    /**
     * Loads the row image only when imageURL is non-empty and sends taps through the row's action
     * link, if it has one.
     */
    private fun bindTwoByOneImageViewHolder(viewHolder: TwoByOneImageViewHolder, section: BFFRow) {
        section.imageURL?.let {
            if (it.isNotEmpty()) {
                Picasso.get().load(it).into(viewHolder.binding.aspectRatioImageView)
            }
        }

        viewHolder.binding.rootLayout.setOnClickListener {
            section.action?.let { action ->
                listener.resolveDynamicLink(action.link)
            }
        }
    }

    /**
     * Same image and click handling as the plain image row, plus a number badge. The badge is
     * hidden when number is null or empty and shows the text as given otherwise.
     */
    private fun bindTwoByOneImageNumberViewHolder(viewHolder: TwoByOneImageNumberViewHolder, section: BFFRow) {
        section.imageURL?.let {
            if( it.isNotEmpty()) {
                Picasso.get().load(it).into(viewHolder.binding.aspectRatioImageView)
            }
        }

        if (section.number.isNullOrEmpty()) {
            viewHolder.binding.badgeCount.visibility = View.GONE
        } else {
            viewHolder.binding.badgeCount.visibility = View.VISIBLE
            viewHolder.binding.badgeCount.text = section.number
        }

        viewHolder.binding.rootLayout.setOnClickListener {
            section.action?.let {
                listener.resolveDynamicLink(it.link)
            }
        }
    }

    /**
     * Keeps a reference to the RecyclerView for the visibility scan and makes it use the adapter's
     * own view pool.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)

        recyclerView = rv

        rv.setRecycledViewPool(viewPool)

        val viewTreeObserver = rv.viewTreeObserver
        // Start the most visible video once the list has been laid out
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this run only once per attach. Later changes
                // depend on the host calling onParentScrolled.
                rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onParentScrolled()
            }
        })

    }

    /**
     * Public hook for scroll updates. It finds the community video row with the most on-screen
     * height and, when that differs from the current one, pauses the old player and starts the new
     * one. When no video is visible, the current one is paused and nothing starts.
     */
    fun onParentScrolled() {
        val holder = getMostVisibleVideoViewHolder()
        if (holder != currentPlayingHolder) {
            pauseCurrentPlayingVideo()
            playVideoInHolder(holder)

        }

    }

    /**
     * Clears the player pool, then pauses and drops the current holder, so playback stops when the
     * adapter leaves its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        exoPlayerPool.clear()
        pauseCurrentPlayingVideo()
    }

    /**
     * Binds a community post: thumbnail, title, author and date subtitle, comment count, share and
     * open actions, reactions, and optional full-width video or image sized from the post's media
     * dimensions.
     */
    private fun bindNewsCommunityViewHolder(holder: NewsCommunityViewHolder, section: BFFRow) {

        // A non-empty thumbnail URL loads the image and gives the card an 8.px start margin. An
        // empty one hides the image and zeroes the margins. A null URL changes neither.
        section.userGeneratedPost?.let { userGeneratedPost ->
            userGeneratedPost.imageURL?.let {
                if (it.isNotEmpty()) {
                    Picasso.get().load(it).into(holder.binding.imageView)
                    val params = holder.binding.cardView.layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(8.px, 0.px, 0.px, 0.px)
                    holder.binding.cardView.layoutParams = params

                } else {
                    holder.binding.imageView.visibility = View.GONE
                    val params = holder.binding.cardView.layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(0.px, 0.px, 0.px, 0.px)
                    holder.binding.cardView.layoutParams = params

                }
            }
        }

        holder.binding.title.text = section.userGeneratedPost?.title ?: ""

        // A missing author falls back to a generic name and a missing date to empty text, so with
        // no post at all the subtitle reads "Community User |  |".
        holder.binding.subtitle.text = (section.userGeneratedPost?.author?.name ?: "Community User") + " | " + (section.userGeneratedPost?.date ?: "") + " |"

        val comments = section.userGeneratedPost?.commentCount ?: 0

        // Zero comments use the lighter grey for both icon and count; any positive count uses the
        // darker grey.
        val colorId = if (comments > 0) R.color.default_grey_950 else R.color.default_grey_600
        val colorResId = context.let {ContextCompat.getColor(it, colorId) }
        holder.binding.commentIcon.setColorFilter(colorResId)
        holder.binding.commentCount.setTextColor(colorResId)
        holder.binding.commentCount.text = comments.toString()


        val post = section.userGeneratedPost
        // Shares the post title as plain text through the system chooser. FLAG_ACTIVITY_NEW_TASK
        // is added because the adapter holds a plain Context, and starting an activity from a
        // context that is not an Activity requires that flag.
        holder.binding.shareIcon.setDebounceClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, post?.title ?: "")
            }
            context.startActivity(Intent.createChooser(shareIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        // Opens the post through an app deep link built from its id. Both share and open use
        // setDebounceClickListener.
        holder.binding.rootLayout.setDebounceClickListener {
            listener.resolveDynamicLink("obratia://post?id=${post?.id}")
        }

        // Reactions come from the row rather than the post and are recorded as POST reactions,
        // keyed by the post id as a string.
        section.reactions?.let {
            holder.binding.reactionBar.setReactions(it) {reaction ->
                DataManager.getInstance(context).addReaction(ReactionType.POST.ordinal, (post?.id).toString(), reaction.emoji!!, true)
            }
        }

        section.userGeneratedPost?.let {
            // Full-width media needs both dimensions and at least one of a video URL and an image
            // URL. The ratio is height divided by width, so 1080 over 1920 gives 0.5625. Video
            // wins when both URLs are present, and a video row is made non-recyclable so
            // RecyclerView does not hand its holder to another position.
            if (it.mediaHeight != null && it.mediaWidth != null && ((!it.videoURL.isNullOrEmpty()) || (!it.imageURL.isNullOrEmpty()))) {
                val calculatedHeight = it.mediaHeight!!.toFloat() / it.mediaWidth!!
                if (it.videoURL.isNullOrEmpty() == false) {
                    setupFullWidthVideo(holder, it.videoURL!!, calculatedHeight)
                    holder.setIsRecyclable(false)
                } else if (it.imageURL.isNullOrEmpty() == false) {
                    setupFullWidthImage(holder, it.imageURL!!, calculatedHeight)
                }
            } else {
                // Without usable media, both full-width views are hidden. A row with no
                // userGeneratedPost skips this block entirely.
                holder.binding.playerView.visibility = View.GONE
                holder.binding.fullWidthImageView.visibility = View.GONE
            }
        }


    }

    /**
     * Shows the player view, hides both image views and sizes the player with a ConstraintLayout
     * ratio string such as "H,0.5625". A pooled player is given full volume and the media item,
     * then prepared, and it begins only when playVideoInHolder later sets playWhenReady.
     */
    private fun setupFullWidthVideo(holder: NewsCommunityViewHolder, videoUrl: String, aspectRatio: Float) {
        holder.binding.playerView.visibility = View.VISIBLE
        holder.binding.fullWidthImageView.visibility = View.GONE
        holder.binding.imageView.visibility = View.GONE

        val params = holder.binding.playerView.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "H,$aspectRatio"
        holder.binding.playerView.layoutParams = params
        val player = exoPlayerPool.acquire()
        player.apply {
            volume = 1f
            playWhenReady = false // do not autoplay
            setMediaItem(MediaItem.fromUri(videoUrl))
        }
        holder.binding.playerView.player = player
        // The controller does not appear on its own and, once shown, hides again after 2000 ms.
        holder.binding.playerView.controllerAutoShow = false
        holder.binding.playerView.controllerShowTimeoutMs = 2000
        holder.binding.playerView.hideController()
        player.prepare()

        // When the row's view leaves the window, the player is paused if it was the current one,
        // then stopped, returned to the pool and unhooked from the view. The listener then removes
        // itself, so it runs once for each setup.
        holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                if (currentPlayingHolder == holder) {
                    pauseCurrentPlayingVideo()
                }
                player.stop()
                exoPlayerPool.release(player)
                holder.binding.playerView.player = null
                v.removeOnAttachStateChangeListener(this)
            }
        })

    }

    /**
     * Shows the full-width image with the same height-over-width ratio string and hides the player
     * view. The thumbnail's visibility stays as set earlier in the bind.
     */
    private fun setupFullWidthImage(holder: NewsCommunityViewHolder, imageUrl: String, aspectRatio: Float) {
        holder.binding.playerView.visibility = View.GONE
        holder.binding.fullWidthImageView.visibility = View.VISIBLE
        val params = holder.binding.fullWidthImageView.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "H,$aspectRatio"
        holder.binding.fullWidthImageView.layoutParams = params
        Picasso.get().load(imageUrl).into(holder.binding.fullWidthImageView)

    }

    /**
     * Scans only the attached children. A holder counts only when it is a community row with a
     * visible player view. The one with the greatest on-screen height wins, ties keep the earlier
     * child, and when every candidate shows 0 pixels the result is null.
     */
    private fun getMostVisibleVideoViewHolder(): NewsCommunityViewHolder? {
        val rv = recyclerView ?: return null
        if (rv.childCount == 0) {
            return null
        }

        var maxVisibleHeight = 0
        var bestHolder: NewsCommunityViewHolder? = null

        for (i in 0 until rv.childCount) {
            val child: View? = rv.getChildAt(i)
            if (child == null) continue
            val holder = rv.getChildViewHolder(child)
            if (holder is NewsCommunityViewHolder && holder.binding.playerView.isVisible == true) {
                val visibleHeight = child.getVisibleHeight()
                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight
                    bestHolder = holder
                }
            }
        }
        return bestHolder
    }

    /**
     * Visible height in window coordinates, clamped to the screen height from displayMetrics. With
     * a 2000 px screen: top -200 and height 600 spans 0 to 400, giving 400; top 1800 and height
     * 600 spans 1800 to 2000, giving 200; a view fully off screen gives 0.
     */
    private fun View.getVisibleHeight(): Int {
        val locationOnScreen = IntArray(2)
        this.getLocationInWindow(locationOnScreen)
        val top = locationOnScreen[1]
        val bottom = top + this.height
        val screenHeight = this@BFFAdapter.context.resources.displayMetrics.heightPixels

        val visibleTop = maxOf(top, 0)
        val visibleBottom = minOf(bottom, screenHeight)
        return maxOf(0, visibleBottom - visibleTop)
    }

    /**
     * Tells the current player to stop playing without releasing it, then clears the reference.
     * With no current holder it changes nothing.
     */
    private fun pauseCurrentPlayingVideo() {
        currentPlayingHolder?.binding?.playerView?.player?.playWhenReady = false

        currentPlayingHolder = null
    }

    /**
     * Does nothing for a null holder or for one whose player view has no player. Otherwise it
     * pauses the current video first, so only one holder is asked to play.
     */
    private fun playVideoInHolder(holder: NewsCommunityViewHolder?) {
        if (holder == null) {
            return
        }
        val player = holder.binding.playerView.player ?: return
        pauseCurrentPlayingVideo()
        player.playWhenReady = true
        currentPlayingHolder = holder
    }


    /**
     * Binds a staff news row: optional icon, title and subtitle, and a tap that logs an analytics
     * event and then resolves a webview deep link carrying the row's link and title as query
     * values.
     */
    private fun bindNewsStaffViewHolder(viewHolder: NewsStaffViewHolder, section: BFFRow) {

        section.iconURL?.let {
            if (it.isNotEmpty()) {
                Picasso.get().load(it).into(viewHolder.binding.imageView)
            }
        }


        viewHolder.binding.rootLayout.setOnClickListener {
            AnalyticsManager(context).logEvent(AnalyticsEvents.interactStaffRow)
            listener.resolveDynamicLink("obratia://webview?path=${section.link}&title=${section.title}")
        }

        // A null title or subtitle leaves the view's current text.
        section.title?.let {
            viewHolder.binding.title.text = it
        }
        section.subtitle?.let {
            viewHolder.binding.subtitle.text = it
        }
    }

    /**
     * Binds a stacked info card: title and subtitle with optional colors, a set of images and an
     * action link. Any non-empty color string here must be in a form Color.parseColor accepts,
     * such as "#RRGGBB".
     */
    private fun bindInfoCardStackedViewHolder(viewHolder: InfoCardStackedViewHolder, section: BFFRow) {
        viewHolder.binding.title.text = section.title

        if (section.titleColor.isNotEmpty()) {
            viewHolder.binding.title.setTextColor(Color.parseColor(section.titleColor))
        }

        viewHolder.binding.subtitle.text = section.subtitle

        if (section.subtitleColor.isNotEmpty()) {
            viewHolder.binding.subtitle.setTextColor(Color.parseColor(section.subtitleColor))
        }

        viewHolder.binding.infoImage.setImages(section.imageURLs)

        viewHolder.binding.rootLayout.setOnClickListener {
            section.action?.let {
                listener.resolveDynamicLink(it.link)
            }
        }

    }

    /**
     * Binds a basic info card with the same title, subtitle, color and action handling, plus one
     * optional image that is hidden when imageURL is null or empty.
     */
    private fun bindInfoCardBasicViewHolder(viewHolder: InfoCardBasicViewHolder, section: BFFRow) {
        viewHolder.binding.title.text = section.title

        if (section.titleColor.isNotEmpty()) {
            viewHolder.binding.title.setTextColor(Color.parseColor(section.titleColor))
        }

        viewHolder.binding.subtitle.text = section.subtitle

        if (section.subtitleColor.isNotEmpty()) {
            viewHolder.binding.subtitle.setTextColor(Color.parseColor(section.subtitleColor))
        }

        viewHolder.binding.rootLayout.setOnClickListener {
            section.action?.let {
                listener.resolveDynamicLink(it.link)
            }
        }

        if (section.imageURL.isNullOrEmpty()) {
            viewHolder.binding.infoImage.visibility = View.GONE
        }

        section.imageURL?.let {
            if (it.isNotEmpty()) {
                Picasso.get().load(it).into(viewHolder.binding.infoImage)
            }
        }
    }

    /**
     * Binds a background info card: title, status and subtitle over a background image. Each color
     * is applied only when non-empty and must parse with Color.parseColor.
     */
    private fun bindInfoCardBackgroundViewHolder(viewHolder: InfoCardBackgroundViewHolder, section: BFFRow) {
        viewHolder.binding.title.text = section.title
        viewHolder.binding.status.text = section.status
        viewHolder.binding.subtitle.text = section.subtitle

        if (section.titleColor.isNotEmpty()) {
            viewHolder.binding.title.setTextColor(Color.parseColor(section.titleColor))
        }

        if (section.subtitleColor.isNotEmpty()) {
            viewHolder.binding.subtitle.setTextColor(Color.parseColor(section.subtitleColor))
        }

        if (section.statusColor.isNotEmpty()) {
            viewHolder.binding.status.setTextColor(Color.parseColor(section.statusColor))
        }

        // The background image is loaded on every bind that has a non-empty imageURL.
        if (!section.imageURL.isNullOrEmpty()) {
            Picasso.get().load(section.imageURL).into(viewHolder.binding.backgroundImage)
        }

        viewHolder.binding.rootLayout.setOnClickListener {
            section.action?.let {
                listener.resolveDynamicLink(it.link)
            }
        }
    }

    /**
     * Shows the action title underlined, OR-ing the underline flag into the existing paint flags
     * so the other flags stay set, and sends taps to the action link. Without an action nothing is
     * bound.
     */
    private fun bindShowMeMoreLink(viewHolder: ShowMeMoreLinkViewHolder, section: BFFRow) {

        section.action?.let { action ->
            viewHolder.binding.viewMore.text = action.title
            viewHolder.binding.viewMore.setPaintFlags(viewHolder.binding.viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            viewHolder.binding.rootLayout.setOnClickListener {
                listener.resolveDynamicLink(action.link)
            }

        }

    }

    /**
     * Binds a round score row: round label, an optional colored status, both fighters' scores and
     * bars, and a tap that logs an analytics event before following the action link.
     */
    private fun bindRoundScore(viewHolder: BFFRoundScoreViewHolder, section: BFFRow) {
        viewHolder.binding.roundLabel.text = section.title

        // status and statusColor go together: a non-empty status needs a color string that
        // Color.parseColor accepts.
        if (section.status.isNotEmpty()) {
            viewHolder.binding.status.visibility = View.VISIBLE
            viewHolder.binding.status.text = section.status
            viewHolder.binding.status.setTextColor(Color.parseColor(section.statusColor))
        }

        section.roundBallot?.let {
            loadfighterScore(viewHolder,it)
        }
        section.action?.let { action ->
            viewHolder.binding.rootLayout.setOnClickListener {
                AnalyticsManager(context).logEvent(AnalyticsEvents.interactScoreCardRound, section.analyticsJson())
                listener.resolveDynamicLink(action.link)
            }
        }
    }


    /**
     * Draws scores and bars only when both fighters are above zero. A missing score counts as 0.0,
     * so a round with either score missing leaves the views untouched.
     */
    private fun loadfighterScore(viewHolder: BFFRoundScoreViewHolder, section: BFFRoundBallot) {

        val fighter1Round = section.fighter1Score ?: 0.0
        val fighter2Round = section.fighter2Score ?: 0.0
        if (fighter1Round > 0.0 && fighter2Round > 0.0) {
            // Each fighter has a ten bar and a nine bar. Above 9.0 both are fully opaque; from 8.0
            // up to 9.0 the ten bar fades to 0.3; below 8.0 both fade to 0.3. Example: 10 lights
            // both bars, 9 fades the ten bar, 7 fades both.
            if (fighter1Round > 9.0) {
                viewHolder.binding.fighter1Score.setTypeface(null, Typeface.NORMAL)
                viewHolder.binding.fighter1TenScoreBar.setBackground(context.getResources().getDrawable(R.drawable.red_score_bar))
                viewHolder.binding.fighter1NineScoreBar.setBackground(context.getResources().getDrawable(R.drawable.red_score_bar))
                viewHolder.binding.fighter1TenScoreBar.setAlpha(1f)
                viewHolder.binding.fighter1NineScoreBar.setAlpha(1f)
            } else {
                if (fighter1Round.toDouble() >= 8.0) {
                    viewHolder.binding.fighter1TenScoreBar.setBackground(context.getResources().getDrawable(R.drawable.red_score_bar))
                    viewHolder.binding.fighter1NineScoreBar.setBackground(context.getResources().getDrawable(R.drawable.red_score_bar))
                    viewHolder.binding.fighter1TenScoreBar.setAlpha(0.3.toFloat())
                } else {
                    viewHolder.binding.fighter1TenScoreBar.setBackground(context.getResources().getDrawable(R.drawable.red_score_bar))
                    viewHolder.binding.fighter1NineScoreBar.setBackground(context.getResources().getDrawable(R.drawable.red_score_bar))
                    viewHolder.binding.fighter1TenScoreBar.setAlpha(0.3.toFloat())
                    viewHolder.binding.fighter1NineScoreBar.setAlpha(0.3.toFloat())
                }
            }

            // Fighter 2 follows the same thresholds with the blue bar drawable.
            if (fighter2Round.toDouble() > 9.0) {
                viewHolder.binding.fighter2Score.setTypeface(null, Typeface.NORMAL)
                viewHolder.binding.fighter2TenScoreBar.setBackground(context.getResources().getDrawable(R.drawable.blue_score_bar))
                viewHolder.binding.fighter2NineScoreBar.setBackground(context.getResources().getDrawable(R.drawable.blue_score_bar))
                viewHolder.binding.fighter2TenScoreBar.setAlpha(1f)
                viewHolder.binding.fighter2NineScoreBar.setAlpha(1f)
            } else if (fighter2Round >= 8.0) {
                viewHolder.binding.fighter2TenScoreBar.setBackground(context.getResources().getDrawable(R.drawable.blue_score_bar))
                viewHolder.binding.fighter2NineScoreBar.setBackground(context.getResources().getDrawable(R.drawable.blue_score_bar))
                viewHolder.binding.fighter2TenScoreBar.setAlpha(0.3.toFloat())
            } else {
                viewHolder.binding.fighter2TenScoreBar.setBackground(context.getResources().getDrawable(R.drawable.blue_score_bar))
                viewHolder.binding.fighter2NineScoreBar.setBackground(context.getResources().getDrawable(R.drawable.blue_score_bar))
                viewHolder.binding.fighter2TenScoreBar.setAlpha(0.3.toFloat())
                viewHolder.binding.fighter2NineScoreBar.setAlpha(0.3.toFloat())
            }

            // The "#.##" pattern drops trailing zeros and keeps at most two decimals, so 10.0
            // shows "10" and 9.5 shows "9.5". Both plain scores are written first and replaced
            // below only for a fighter with a deduction.
            val format  = DecimalFormat("#.##")
            val deduct1 = section.fighter1PointDeduction
            val deduct2 = section.fighter2PointDeduction
            viewHolder.binding.fighter1Score.text = "${format.format(fighter1Round)}"
            viewHolder.binding.fighter2Score.text = "${format.format(fighter2Round)}"
            // With a point deduction, the net score is the score minus the deduction, and the bars
            // are redrawn from it. Fighter 1 reads gross then net, so 10 with 1 deducted becomes
            // "10 9"; fighter 2 reads net then gross, as in "9 10". spanWith receives the gross
            // text to strike through.
            if (deduct1 > 0 || deduct2 > 0) {
                val scoreMinusPoints = fighter1Round - deduct1
                if (deduct1 > 0) {
                    val fighterTotalFormatted = format.format(scoreMinusPoints)
                    var formatted = format.format(fighter1Round)
                    val spannable = SpannableString("$formatted $fighterTotalFormatted")
                    val start = formatted

                    // Strike through the score before the deduction
                    spannable.spanWith(start) {
                        what = StrikethroughSpan()
                    }
                    viewHolder.binding.fighter1Score.text = spannable
                }
                val scoreMinusPoints2 = fighter2Round - deduct2
                if (deduct2 > 0) {
                    val fighter2TotalFormatted = format.format(scoreMinusPoints2)
                    var formatted = format.format(fighter2Round)
                    val spannable = SpannableString("$fighter2TotalFormatted $formatted")
                    val start = formatted

                    spannable.spanWith(start) {
                        what = StrikethroughSpan()
                    }
                    viewHolder.binding.fighter2Score.text = spannable
                }

                if (scoreMinusPoints > scoreMinusPoints2) {
                    viewHolder.binding.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    viewHolder.binding.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    } else if (scoreMinusPoints2 > scoreMinusPoints) {
                    viewHolder.binding.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    viewHolder.binding.fighter1Score.setTypeface(null, Typeface.NORMAL)
                } else {
                    viewHolder.binding.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    viewHolder.binding.fighter2Score.setTypeface(null, Typeface.NORMAL)
                }


                // Net scores go through the same 9.0 and 8.0 thresholds, so 10 minus 2 gives 8 and
                // fades the ten bar.
                if (scoreMinusPoints > 9.0) {
                    viewHolder.binding.fighter1Score.setTypeface(null, Typeface.NORMAL)
                    viewHolder.binding.fighter1TenScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.red_score_bar
                        )
                    )
                    viewHolder.binding.fighter1NineScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.red_score_bar
                        )
                    )
                } else if (scoreMinusPoints >= 8.0) {
                    viewHolder.binding.fighter1TenScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.red_score_bar
                        )
                    )
                    viewHolder.binding.fighter1NineScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.red_score_bar
                        )
                    )
                    viewHolder.binding.fighter1TenScoreBar.setAlpha(.3f)
                } else {
                    viewHolder.binding.fighter1TenScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.red_score_bar
                        )
                    )
                    viewHolder.binding.fighter1NineScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.red_score_bar
                        )
                    )
                    viewHolder.binding.fighter1TenScoreBar.setAlpha(.3f)
                    viewHolder.binding.fighter1NineScoreBar.setAlpha(.3f)
                }

                if (scoreMinusPoints2 > 9.0) {
                    viewHolder.binding.fighter2Score.setTypeface(null, Typeface.NORMAL)
                    viewHolder.binding.fighter2TenScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.blue_score_bar
                        )
                    )
                    viewHolder.binding.fighter2NineScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.blue_score_bar
                        )
                    )
                } else if (scoreMinusPoints2 >= 8.0) {
                    viewHolder.binding.fighter2TenScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.blue_score_bar
                        )
                    )
                    viewHolder.binding.fighter2NineScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.blue_score_bar
                        )
                    )
                    viewHolder.binding.fighter2TenScoreBar.setAlpha(.3f)
                } else {
                    viewHolder.binding.fighter2TenScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.blue_score_bar
                        )
                    )
                    viewHolder.binding.fighter2NineScoreBar.setBackground(
                        context.resources.getDrawable(
                            R.drawable.blue_score_bar
                        )
                    )
                    viewHolder.binding.fighter2TenScoreBar.setAlpha(.3f)
                    viewHolder.binding.fighter2NineScoreBar.setAlpha(.3f)
                }
            }

        }
    }


    /**
     * Binds a pick row: title, optional scorecard images, and either one small tile per entry or,
     * without entries, the action title in their place. Taps log an analytics event before
     * following the action link.
     */
    private fun bindPick(viewHolder: BFFPickViewHolder, section: BFFRow) {
        viewHolder.binding.title.text = section.title

        if (section.imageURLs.isNotEmpty()) {
            viewHolder.binding.scorecardImage.setProfileImages(section.imageURLs)
            viewHolder.binding.scorecardImage.visibility = View.VISIBLE
        } else {
            viewHolder.binding.scorecardImage.visibility = View.GONE
        }

        val entries = section.entries
        if (entries.isNullOrEmpty() == false) {
            viewHolder.binding.actionTitle.visibility = View.GONE
            viewHolder.binding.entryLayout.visibility = View.VISIBLE
            // Old tiles are removed first because the same layout is reused across binds.
            viewHolder.binding.entryLayout.removeAllViews()
            entries.forEach {
                val view = createBFFEntryView(context, it)
                viewHolder.binding.entryLayout.addView(view)
            }
        } else {
            viewHolder.binding.actionTitle.visibility = View.VISIBLE
            viewHolder.binding.entryLayout.visibility = View.GONE
            viewHolder.binding.actionTitle.text = section.action?.title
        }
        section.action?.let { action ->
            viewHolder.binding.rootLayout.setOnClickListener {
                AnalyticsManager(context).logEvent(AnalyticsEvents.interactScoreCardPick, section.analyticsJson())
                listener.resolveDynamicLink(action.link)
            }
        }
    }

    /**
     * Binds a featured tournament card: header texts and image, the user's entries against the
     * per-user maximum, the status header, the overall entry count and the highlights.
     */
    private fun bindFeaturedTournaments(viewHolder: TournamentFeaturedViewHolder, row: BFFRow?) {
        row?.tournament?.let { tournament ->
            viewHolder.binding.rootLayout.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", tournament.analyticsJson())
                listener.onTournamentClick(tournament.tournamentID)
            }

            viewHolder.binding.tournamentHeaderName.text = tournament.externalName
            viewHolder.binding.tournamentDescription.text = tournament.externalDescription

            Picasso.get().load(tournament.mainImageURL).into(viewHolder.binding.featuredImage)

            // isMaxedOut needs a non-null entry count equal to maxEntryPerUser. The label reads "2
            // / 3 Max" when the user has 2 of 3 entries and just "3 Max" for a null or zero count.
            val maxEntries = tournament.maxEntryPerUser
            val userNumberOfEntries = tournament.userNumberOfEntries
            val isMaxedOut = userNumberOfEntries?.let { num ->
                num == maxEntries
            } ?: false
            val maxString = (userNumberOfEntries != null && userNumberOfEntries > 0).then("$userNumberOfEntries / $maxEntries Max") ?: "$maxEntries Max"


            // A maxed-out user sees the completed marker in place of the max-entries pill.
            if (isMaxedOut) {
                viewHolder.binding.tournamentRow.maxEntryCardView.visibility = View.GONE
                viewHolder.binding.tournamentRow.entryCompleted.visibility = View.VISIBLE
            } else {
                viewHolder.binding.tournamentRow.maxEntryCardView.visibility = View.VISIBLE
                viewHolder.binding.tournamentRow.entryCompleted.visibility = View.GONE
            }
            viewHolder.binding.tournamentRow.maxEntry.text = maxString

            tournament.event?.let {
                viewHolder.binding.tournamentRow.tournamentHeader.text = tournamentStatusSpannableString(tournament, it)
                viewHolder.binding.tournamentRow.tournamentName.text = it.eventTitle.toString()

            }

            // Shows the tournament-wide entry count as "current / max", for example "120 / 500".
            viewHolder.binding.tournamentRow.placement.text = "${tournament.currentNumberOfEntries}" + " / " + "${tournament.maxNumberOfEntries}"

            createHighlightLayout(viewHolder.binding.tournamentRow.highlightLayout, tournament.highlights)
        }

        // The background color is set whether or not the row has a tournament.
        val gradientDrawable = context.resources.getColor(R.color.default_grey_800)
        viewHolder.binding.backgroundView.setBackgroundColor(gradientDrawable)

    }

    /**
     * Builds "<short title> • <date status>" with the short title in grey. The status part turns
     * red when the tournament asks for an alert icon or has an early start, and the icon itself
     * goes after the bullet.
     */
    private fun tournamentStatusSpannableString(
        tournament: BFFTournament,
        event: BFFEvent
    ): SpannableStringBuilder {
        val dateStatusString = tournament.dateStatusString
        val dateEventString = event.eventShortTitle

        val isHasIcon = tournament.dateStringHasIcon
        // The alert drawable gets bounds from (0, 1.px) to (14.px, 14.px) and is wrapped in a
        // one-space SpannableString that carries a baseline-aligned ImageSpan.
        val iconSpanFormat = if (isHasIcon) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.alert_red)
            val size = 14.px
            drawable?.setBounds(0, 1.px, size, size)
            val imageSpan = drawable?.let {
                ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            }
            SpannableString(" ").apply {
                setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            null
        }

        val concatenated = "${dateEventString} • ${dateStatusString}"
        val mediahitleSpanner = SpannableStringBuilder(concatenated)
        mediahitleSpanner.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.default_grey_500)),
            0,
            dateEventString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mediahitleSpanner.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            dateEventString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (isHasIcon || tournament.hasEarlyStart) {

            // indexOf finds where the status text starts in the joined string: for "Main • Starts"
            // it returns 7.
            val dateRange = concatenated.indexOf(dateStatusString)
            mediahitleSpanner.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                dateRange,
                dateRange + dateStatusString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mediahitleSpanner.setSpan(
                StyleSpan(Typeface.NORMAL),
                dateRange,
                dateRange + dateStatusString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The icon is inserted after the colors are set, and SpannableStringBuilder.insert shifts
        // spans that lie after the insertion point. Index length + 2 is the space after the
        // bullet, so "Main • Starts" becomes "Main • [icon] Starts".
        iconSpanFormat?.let {
            mediahitleSpanner.insert(dateEventString.length + 1 + 1, " ")
            mediahitleSpanner.insert(dateEventString.length + 1 + 2, it)
        }
        return mediahitleSpanner
    }

    /**
     * Binds a past entry row: event title, "short title • date", payout text and background, and a
     * tap that opens the tournament, along with its highlights.
     */
    private fun bindPastEntry(holder: TournamentPastEntryViewHolder, entry: BFFEntry?) {
        if (entry != null) {
            val tournament = entry.tournament
            tournament?.event?.let {
                holder.binding.eventTitle.text = it.eventTitle
                holder.binding.eventAssociation.text = it.eventShortTitle + " " + "•" + " " + epochToDate(it.eventDate)
            }

            // Set only when potentialPayout is present. A positive payout uses the green circular
            // background, and zero or a negative value uses the plain one. subtextColor must be a
            // color string that Color.parseColor accepts.
            entry.potentialPayout?.let {
                holder.binding.prizeAmount.text = entry.subtext
                holder.binding.prizeAmount.setTextColor(Color.parseColor(entry.subtextColor))

                if (it > 0) {
                    holder.binding.placementBackground.setBackgroundResource(R.drawable.circular_green_home_background)
                } else {
                    holder.binding.placementBackground.setBackgroundResource(R.drawable.home_background)
                }
            }

            // The click and the highlights both need the tournament; without one, this bind adds
            // neither.
            if (tournament != null) {
                holder.binding.root.setOnClickListener {
                    AnalyticsManager(context).logEvent("interact_lobby_item", entry.analyticsJson())
                    listener.onTournamentClick(tournament.tournamentID)
                }

                createHighlightLayout(holder.binding.highlightLayout, tournament.highlights)

            }
        }
    }


    /**
     * Binds a discover tournament card: title, image, "short title • code", highlights, the entry
     * count and an optional time-remaining pill.
     */
    private fun bindTournamentLayout(holder: TournamentViewHolder, tournament: BFFTournament?) {

        if (tournament != null) {
            holder.binding.tournamentName.text = tournament.event?.eventTitle.toString()

            holder.binding.root.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", tournament.analyticsJson())
                listener.onTournamentClick(tournament.tournamentID)
            }

            if (!tournament.mainImageURL.isNullOrEmpty()) {
                Picasso.get().load(tournament.mainImageURL).into(holder.binding.tournamentIv)
            }
            tournament.event?.let {
                holder.binding.tournamentEventName.text =
                    it.eventShortTitle + " " + "•" + " " + tournament.code
            }

            createHighlightLayout(holder.binding.highlightLayout, tournament.highlights)

            holder.binding.placement.text =
                tournament.currentNumberOfEntries.toString() + " / " + tournament.maxNumberOfEntries

            // The status pill is styled only when a status exists and the time-remaining text is
            // non-empty.
            tournament.status?.let {status ->
                if (tournament.timeRemainingFormatted.isNotEmpty()) {
                    holder.binding.tournamentStatus.text = tournament.timeRemainingFormatted
                    // Text equal to lastCallString is highlighted with a red border and a red fill
                    // at alpha (255 * 0.8).toInt() = 204. Otherwise the pill gets a grey border
                    // and a black fill at alpha (255 * 0.6).toInt() = 153. Both cases get a 1.px
                    // stroke.
                    val isHighlighted = tournament.timeRemainingFormatted == tournament.lastCallString
                    val borderColor: Int = isHighlighted.then(context.getColor(R.color.default_red_800)) ?: context.getColor(R.color.default_grey_500)

                    val bgColor: Int = isHighlighted.then(context.getColor(R.color.default_red_800)) ?: context.getColor(R.color.pure_black)
                    val bgLightenColor: Double = isHighlighted.then(0.8) ?: 0.6
                    val backgroundColor: Int = Color.argb(
                        (255 * bgLightenColor).toInt(),
                        Color.red(bgColor),
                        Color.green(bgColor),
                        Color.blue(bgColor)
                    )

                    holder.binding.statusBackground.setCardBackgroundColor(backgroundColor)

                    holder.binding.statusBackground.strokeColor = borderColor
                    holder.binding.statusBackground.strokeWidth = 1.px
                }

            }

        }
    }

    /**
     * Builds one highlight chip: a rounded card around a horizontal layout holding an optional
     * left icon and the text. When rightIconURL is present, the card is placed beside a 27.px
     * tappable icon in a wrapper layout, and the wrapper is returned instead of the card.
     */
    private fun createHighlightView(context: Context, highlight: Highlight, index: Int? = null): View {
        val cardView = MaterialCardView(context)
        val linearLayout = LinearLayout(context)

        val metrics = context.resources.displayMetrics
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)
        cardView.radius = cornerRadius
        val cardParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.CENTER
        }
        linearLayout.layoutParams = layoutParams


        // Every chip after the first gets an 8.px start margin; index 0 gets none, so only the
        // gaps between chips are spaced.
        cardParams.setMargins((index != null &&  index != 0).then(8.px) ?: 0, 0,0, 0)


        cardView.layoutParams = cardParams


        var text: TextView? = null


        // Text, background and stroke colors go through Color.parseColor. A bad value throws, the
        // catch logs it through logNonFatalIssue, and the partly built card is returned.
        try {
            text = TextView(context).apply {
                this.text = highlight.text
                this.textSize = 14f
                val defaultPadding = 8
                val zeroPadding = 0
                // With a left icon the text has no left padding, because the icon already carries
                // an 8.px start margin.
                val isIcon = highlight.iconURL.isNullOrBlank() == false
                val leftPadding2 = isIcon.then(zeroPadding)
                val leftPadding = leftPadding2 ?: defaultPadding.px
                val topPadding = 4.px
                val rightPadding = 8.px
                val bottomPadding = 4.px
                setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                val color = Color.parseColor(highlight.textColor)
                setTextColor(color)
            }


            cardView.setCardBackgroundColor(Color.parseColor(highlight.backgroundColor))
            cardView.strokeColor = Color.parseColor(highlight.strokeColor)
            cardView.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
            ).toInt()


            text?.let { textView ->
                highlight.iconURL.isNullOrBlank()?.let {
                    if (it == false) {
                        val imageView = ImageView(context)
                        val padding = 8.px
                        imageView.layoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 16.px).apply {
                                setMargins(padding, 0, 0, 0)
                                this.gravity = Gravity.CENTER

                            }

                        Picasso.get().load(highlight.iconURL).into(imageView)
                        linearLayout.addView(imageView)
                    }
                }



                linearLayout.addView(textView)
                cardView.addView(linearLayout)
                val cardImage = highlight.rightIconURL.isNullOrEmpty()
                if (cardImage == false) {
                    val cardImageLinearLayout = LinearLayout(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Only the left corners stay rounded at 8f, and the right corners are square
                    // where the right icon sits.
                    cardView.shapeAppearanceModel = cardView.shapeAppearanceModel
                        .toBuilder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 8f)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                        .setTopLeftCorner(CornerFamily.ROUNDED, 8f)
                        .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                        .build()

                    cardImageLinearLayout.layoutParams = layoutParams

                    val imageParams = LinearLayout.LayoutParams(27.px, 27.px)

                    val imageView = ImageView(context)
                    imageView.layoutParams = imageParams
                    Picasso.get().load(highlight.rightIconURL).into(imageView)

                    cardImageLinearLayout.addView(cardView)
                    cardImageLinearLayout.addView(imageView)

                    // Taps on the right icon always go to onGuaranteedIconClick, separate from the
                    // row's own click.
                    imageView.setOnClickListener {
                        listener.onGuaranteedIconClick()
                    }
                    return cardImageLinearLayout
                }

            }
        } catch (e: Exception) {
            logNonFatalIssue(e.message)

        }



        return cardView
    }

    /**
     * Binds a flex row: title, subtitle, an icon slot, and a click that logs analytics and
     * resolves the row's link.
     */
    private fun bindFlexLayout(holder: TournamentFlexViewHolder, section: BFFRow) {

        holder.binding.title.text = section.title
        holder.binding.subtitle.text = section.subtitle
        // The live variant is chosen by an exact title match and replaces the icon with a 32.px
        // pulsing live indicator.
        val isLive: Boolean = section.title == "Your Live Entries"
        if(isLive) {
            val view = createPulsatingLiveView(context, 32.px, 32.px)
            holder.binding.iconLayout.removeAllViews()
            holder.binding.iconLayout.addView(view)
        } else {
            // Without an icon URL, both the icon slot and the chevron are hidden. With one, a new
            // ImageView replaces whatever the slot held.
            if (section.iconURL.isNullOrEmpty()) {
                holder.binding.iconLayout.visibility = View.GONE
                holder.binding.chevron.visibility = View.GONE
            } else {
                holder.binding.iconLayout.visibility = View.VISIBLE

                val imageView = ImageView(context).apply {
                    section.iconURL?.let {
                        if (it.isNullOrEmpty() == false) {
                            Picasso.get().load(section.iconURL).into(this)
                        }
                    }
                }
                holder.binding.iconLayout.removeAllViews()
                holder.binding.iconLayout.addView(imageView)
            }
        }


        // A blank or missing link means this bind sets no click listener.
        if (!section.link.isNullOrBlank()) {
            holder.binding.root.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", section.analyticsJson())
                listener.resolveDynamicLink(section.link)
            }
        }

    }

    /**
     * Pill version of the flex row: a 64.px pulsing view for the live title, and otherwise the
     * icon loaded from iconURL.
     */
    private fun bindFlexPillLayout(holder: TournamentFlexPillViewHolder, section: BFFRow) {

        holder.binding.title.text = section.title

        val isLive: Boolean =
            section.title == "Your Live Entries"

        if(isLive) {
            holder.binding.icon.visibility = View.GONE
            holder.binding.liveEntry.visibility = View.VISIBLE
            val view = createPulsatingLiveView(context, 64.px, 64.px)
            holder.binding.iconLayout.removeAllViews()
            holder.binding.iconLayout.addView(view)
        } else {
            Picasso.get().load(section.iconURL).into(holder.binding.icon)
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.liveEntry.visibility = View.GONE
        }

        if (!section.link.isNullOrBlank()) {
            holder.binding.root.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", section.analyticsJson())
                listener.resolveDynamicLink(section.link)
            }
        }
    }


    /**
     * Binds an active entry row. Tapping hands the whole entry to onDisplayEntryClick. The
     * tournament supplies the header, name, prize text, image, colored subtext and the row of
     * picks.
     */
    private fun bindEntryLayout(viewHolder: TournamentEntryViewHolder, entry: BFFEntry?) {
        if (entry != null) {
            val tournament = entry.tournament

            viewHolder.binding.rootLayout.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", entry.analyticsJson())
                listener.onDisplayEntryClick(entry)
            }

            tournament?.let { bffTournament ->

                bffTournament.event?.let {
                    viewHolder.binding.tournamentHeader.text = tournamentStatusSpannableString(bffTournament, it)
                }

                viewHolder.binding.tournamentName.text = bffTournament.event?.eventTitle.toString()

                bffTournament.totalPrize?.let {
                    // totalPrize is shown as "$", then its string form passed through currency(),
                    // then fixed text.
                    viewHolder.binding.tournamentInfo.text = "$" + it.toString().currency() + " Total Prize"

                }

                if (!bffTournament.mainImageURL.isNullOrEmpty()) {
                    Picasso.get().load(bffTournament.mainImageURL).into(viewHolder.binding.tournamentImage)
                }

                // subtextColor, subtextBackgroundColor and subtextBorderColor must all be color
                // strings that Color.parseColor accepts.
                viewHolder.binding.subtext.text = entry.subtext.toString()
                viewHolder.binding.subtext.setTextColor(Color.parseColor(entry.subtextColor))

                viewHolder.binding.subtextBackground.setCardBackgroundColor(Color.parseColor(entry.subtextBackgroundColor))
                viewHolder.binding.subtextBackground.strokeColor = Color.parseColor(entry.subtextBorderColor)

                // The picks container is cleared before createTournamentPicksLayout adds one
                // avatar for each fight that has an entry.
                viewHolder.binding.userPicks.removeAllViews()
                val pickslayout = LinearLayout(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.gravity = Gravity.CENTER
                }
                pickslayout.layoutParams = params

                bffTournament.event?.let { event ->
                    createTournamentPicksLayout(context, event.fights, entry.entries, viewHolder.binding.userPicks)
                }
            }
        }
    }


    /**
     * Binds a compressed tournament row: status header, name, "current / max" entry count,
     * highlights and a per-user limit such as "3 Max".
     */
    private fun bindTournamentCompressedLayout(viewHolder: TournamentCompressedViewHolder, tournament: BFFTournament?) {
        if (tournament != null) {
            viewHolder.binding.rootLayout.setOnClickListener {
                AnalyticsManager(context).logEvent("interact_lobby_item", tournament.analyticsJson())
                listener.onTournamentClick(tournament.tournamentID)
            }

            tournament.event?.let {
                viewHolder.binding.tournamentHeader.text = tournamentStatusSpannableString(tournament, it)
            }

            viewHolder.binding.tournamentName.text = tournament.event?.eventTitle.toString()
            viewHolder.binding.placement.text =
                tournament.currentNumberOfEntries.toString() + " / " + tournament.maxNumberOfEntries

            createHighlightLayout(viewHolder.binding.highlightLayout, tournament.highlights)

            viewHolder.binding.maxEntry.text = tournament.maxEntryPerUser.toString() + " Max"

        }
    }

    private fun bindStat(holder: StatViewHolder, section: BFFRow) {
        holder.binding.title.text = section.title
        holder.binding.subtitle.text = section.subtitle
    }

    /**
     * Binds a trophy row: title, subtitle, icon, badge amount and a badge outline 1 dp wide. Taps
     * call onTrophyClick only when placementPercent is above 0.
     */
    private fun bindTrophy(holder: TrophyViewHolder, section: BFFRow) {
        holder.binding.title.text = section.title
        holder.binding.subtitle.text = section.subtitle
        Picasso.get().load(section.iconURL).into(holder.binding.icon)
        holder.binding.badgeCount.text = section.badge?.amount.toString()
        holder.binding.badgeLayout.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
        ).toInt()

        holder.binding.rootLayout.setOnClickListener {
            if (section.placementPercent > 0) {
                listener.onTrophyClick(section.placementPercent)
            }
        }
    }


    /**
     * Binds a countdown row: three texts, a segmented progress bar in red on grey, and an optional
     * navigation on tap.
     */
    private fun bindCountdown(holder: CountdownRowViewHolder, section: BFFRow) {
            holder.binding.title.text = section.title
            holder.binding.subtitle.text = section.subtitle
            holder.binding.topRightText.text = section.topRight

        // A new drawable is created on every bind, so no drawable is shared between rows.
        val segmentedDrawable = SegmentedProgressDrawable(
            context.getColor(R.color.red),
            context.getColor(R.color.default_grey_100)
        )
        holder.binding.progressBar.progressDrawable = segmentedDrawable
        holder.binding.progressBar.max = 100
        // percent is a fraction: 0.375 becomes (100 * 0.375).toInt() = 37 on a 0 to 100 bar,
        // truncated rather than rounded.
        holder.binding.progressBar.progress = (100 * section.percent).toInt()

        // Taps pass the link and an empty second argument to findNavigationDestination. An empty
        // link means this bind sets no listener.
        if (section.link.isNotEmpty()) {
            holder.binding.rootLayout.setOnClickListener {
                findNavigationDestination(section.link, "")
            }
        }

    }

    /**
     * Sets the toggle text: "Hide" with an up arrow when expanded, "View more" with a down arrow
     * when collapsed, plus " awards" when the type passed in is trophy.
     */
    private fun bindViewMore(holder: ViewMoreViewHolder, type: String) {
        val trophyAward = type.lowercase()
        val trophyString = (trophyAward == "trophy").then(" awards") ?: ""

        if (showAll) {
            holder.binding.viewMore.text = "Hide"
            holder.binding.dropdownArrow.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_up))
        } else {
            holder.binding.viewMore.text = "View more" +  trophyString
            holder.binding.dropdownArrow.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down))
        }

        // Flipping showAll changes getItemCount and also which position is the toggle, so the
        // whole data set is refreshed rather than a range.
        holder.binding.rootLayout.setOnClickListener {
            showAll = !showAll
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces every chip in the layout and passes each index, so createHighlightView spaces every
     * chip except the first.
     */
    fun createHighlightLayout(highlightLayout: LinearLayout, highlights: ArrayList<Highlight>) {
        highlightLayout.removeAllViews()
        highlights.forEachIndexed { index, highlight ->
            highlightLayout.addView(createHighlightView(context, highlight, index))
        }
    }

    /**
     * Releases any player still attached to a recycled community row and detaches it from the
     * player view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is NewsCommunityViewHolder) {
            val player = holder.binding.playerView.player
            player?.let {
                it.release()
            }
            holder.binding.playerView.player = null
        }
    }

    /**
     * Appends to the shared rows list and reports only the new range: 10 existing rows plus 5 new
     * ones notifies an insert of 5 items at position 10.
     */
    fun addData(newItems: List<BFFRow>) {
        val start = rows.size
        rows.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Paging key for the next load: the last row's seekIndex when it parses as an Int, otherwise
     * that row's post id, and null for an empty list or when neither exists. "40" gives 40, while
     * "abc" falls back to the post id.
     */
    fun getLastItemSeekIndex(): Int? {
        val lastItem = rows.lastOrNull()
        return lastItem?.seekIndex?.toIntOrNull() ?: lastItem?.userGeneratedPost?.id
    }
}

/**
 * Fills pickStackLayout with one overlapping avatar for each fight that has an entry at the same
 * index, skipping fights past the end of the entries list. The pick is matched by fighterID to
 * fighter1 or fighter2, and a pick that matches neither gets an exclamation view instead.
 */
fun createTournamentPicksLayout(
    context: Context,
    fights: ArrayList<BFFFight>,
    entries: ArrayList<FightEntry>,
    pickStackLayout: LinearLayout
) {
    fights.forEachIndexed { index, fight ->
        val entry = if (entries.size > index) {
            entries[index]
        } else null

        if (entry != null) {
            val pickID = entry.fighterID

            try {
                var pickFighter: BFFFighter? = null

                if (fight.fighter1.fighterID == pickID) {
                    pickFighter = fight.fighter1
                } else if (fight.fighter2.fighterID == pickID) {
                    pickFighter = fight.fighter2
                }

                // Overlap the picks more tightly when the card has more fights
                var marginStart = -8.getPx
                // Margins by fight count: up to 5 fights gives -8, 6 or 7 gives -16, and more than
                // 7 gives -48, all through getPx. An 8-fight card overlaps each avatar by 48.
                if (fights.size > 7) {
                    marginStart = -48.getPx
                } else if (fights.size > 5) {
                    marginStart = -16.getPx

                }

                pickFighter?.let {
                    pickStackLayout.addView(
                        createFightPickView(
                            context, index, it,
                            marginStart,
                            entry.fighterIDCorrect
                        )
                    )
                } ?: pickStackLayout.addView(
                    createExclamationView(
                        context,
                        index,
                        marginStart
                    )
                )
            } catch (e: Exception) {
                // An error while building one avatar is logged, and the loop goes on with the next
                // fight.
                Log.e("Failed", e.message!!)
            }
        }
    }
}

/**
 * Builds one 40 by 40 pick tile with a 6 end margin, in getPx units. It holds a 36 square image
 * with a 16 corner radius, 2 padding and a grey outline 2 wide, plus a correct or incorrect mark
 * pinned bottom-right that stays hidden when isCorrect is null.
 */
fun createBFFEntryView(context: Context, entry: BFFPickEntry): View {
    val borderRadius = 16.getPx.toFloat()
    val constraintLayout = ConstraintLayout(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(40.getPx, 40.getPx).apply {
            setMargins(0, 0, 6.getPx, 0)
        }
    }

    val basePickImageView = ShapeableImageView(context).apply {
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(36.getPx, 36.getPx).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        setPadding(2.getPx, 2.getPx, 2.getPx, 2.getPx)

        id = View.generateViewId()
        z = 1f
        elevation = 1f
        scaleType = ImageView.ScaleType.CENTER_CROP
        strokeColor = ColorStateList.valueOf(
            context.resources.getColor(R.color.default_grey_800, null)
        )
        strokeWidth = 2.getPx.toFloat()
        setBackgroundColor(context.getColor(R.color.white))
    }

    val correctIcon = ImageView(context).apply {
        id = View.generateViewId()
        elevation = 3f
        z = 2f
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(0.getPx, 0.getPx, 2.getPx, 2.getPx)
        }
        visibility = View.GONE
    }


    // true shows the correct mark and false the incorrect one; either way the hidden icon is made
    // visible.
    entry.isCorrect?.let {
        val icon = if (it) {
            context.resources.getDrawable(R.drawable.ic_tournament_correct, null)
        } else {
            context.resources.getDrawable(R.drawable.ic_tournament_incorrect, null)
        }
        correctIcon.visibility = View.VISIBLE
        correctIcon.setImageDrawable(icon)
    }

    // Apply shape appearances and load images
    basePickImageView.shapeAppearanceModel = basePickImageView.shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(borderRadius)
        .build()
    Picasso.get().load(entry.imageURL).into(basePickImageView)
    // Add views to the ConstraintLayout
    constraintLayout.addView(basePickImageView, 0)
    // Index 0 adds the image first and the mark after it, and the mark's higher z keeps it drawn
    // on top.
    constraintLayout.addView(correctIcon, 1)

    return constraintLayout
}

/**
 * Builds one 36 avatar for the picks row: a 34 image with an 18 corner radius, a grey outline 1
 * wide, and a correct or incorrect mark at the bottom-right when isCorrect is set.
 */
fun createFightPickView(
    context: Context,
    index: Int,
    fighter: BFFFighter?,
    marginStartOverlap: Int,
    isCorrect: Boolean? = null
): View {
    val borderRadius = 18.getPx.toFloat()
    // Create the constraint layout
    val constraintLayout = ConstraintLayout(context).apply {
        val params = ConstraintLayout.LayoutParams(36.getPx, 36.getPx)
        layoutParams = params

        // Every avatar after the first gets the negative start margin and z = -index, so later
        // avatars sit under earlier ones; index 3 gets z -3.
        if (index > 0) {
            params.marginStart = marginStartOverlap
            layoutParams = params
            z = -index.toFloat()
        }
    }

    val basePickImageView = ShapeableImageView(context).apply {
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(34.getPx, 34.getPx).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        id = View.generateViewId()
        z = 1f
        elevation = 1f
        scaleType = ImageView.ScaleType.CENTER_CROP
        strokeColor = ColorStateList.valueOf(
            context.resources.getColor(R.color.default_grey_800, null)
        )
        strokeWidth = 1.getPx.toFloat()
        setBackgroundColor(context.getColor(R.color.white))
    }

    val correctIcon = ImageView(context).apply {
        id = View.generateViewId()
        elevation = 3f
        z = 2f
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            leftMargin = 8.getPx
        }
    }

    // A null isCorrect hides the mark; true or false chooses the matching drawable.
    isCorrect?.let {
        val icon = if (isCorrect) {
            context.resources.getDrawable(R.drawable.ic_tournament_correct, null)
        } else {
            context.resources.getDrawable(R.drawable.ic_tournament_incorrect, null)
        }

        correctIcon.setImageDrawable(icon)
    } ?: run {
        correctIcon.visibility = View.GONE
    }

    // Apply shape appearances and load images
    basePickImageView.shapeAppearanceModel = basePickImageView.shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(borderRadius)
        .build()
    // A null fighter loads a fixed fallback image instead of a fighter photo.
    val fighterImageURL = (fighter != null).then(fighter?.fighterImageURL) ?: "https://i.imgur.com/mmrzXV5.png"
    Picasso.get().load(fighterImageURL).into(basePickImageView)

    // Add views to the ConstraintLayout
    constraintLayout.addView(basePickImageView, 0)
    constraintLayout.addView(correctIcon, 1)
    return constraintLayout
}

/**
 * Builds one trait column: an optional 20 icon at 65% opacity, then a bold 12 sp grey label, with
 * end and top margins.
 */
fun createTraitView(context: Context, trait: BFFTraits): View {
    val columnsView = LinearLayout(context)
    columnsView.apply {
        orientation = LinearLayout.HORIZONTAL
        val traitParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        traitParams.marginEnd = 8.getPx
        traitParams.topMargin = 16.getPx
        // Weight 1 with MATCH_PARENT width lets traits placed side by side in a horizontal
        // LinearLayout share the row evenly.
        traitParams.weight = 1f
        layoutParams = traitParams
    }

    // The icon is added only for a non-null, non-empty URL, so text-only traits start with the
    // label.
    if (trait.iconURL?.isNotEmpty() == true) {
        val iconImageView = ImageView(context)
        val iconParams = LinearLayout.LayoutParams(20.getPx, 20.getPx)
        iconParams.marginEnd = 8.getPx
        iconParams.gravity = Gravity.CENTER
        iconImageView.layoutParams = iconParams
        Picasso.get().load(trait.iconURL).into(iconImageView)
        iconImageView.alpha = 0.65f

        columnsView.addView(iconImageView)
    }

    val labelTextView = TextView(context)
    val labelParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    labelParams.marginEnd = 4.getPx
    labelParams.gravity = Gravity.CENTER_VERTICAL

    labelTextView.apply {
        text = trait.text
        setTextColor(context.resources.getColor(R.color.default_grey_800, null))
        typeface = Typeface.DEFAULT_BOLD
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        layoutParams = labelParams
    }

    columnsView.addView(labelTextView)

    return columnsView
}


/**
 * Builds a live indicator: three images, each half the container size, stacked at its center. The
 * bottom one stays still, and the two above it grow and fade out in a loop. A non-empty iconURL
 * loads that image into all three; otherwise the live circle drawable is used.
 */
fun createPulsatingLiveView(context: Context, width: Int, height: Int, iconURL: String = ""): ViewGroup {
    val centerCircleImage = ImageView(context)
    val firstPulseImage = ImageView(context)
    val secondPulseImage = ImageView(context)

    val imageSize = RelativeLayout.LayoutParams(width / 2, height / 2).apply {
        addRule(RelativeLayout.CENTER_IN_PARENT)
    }

    centerCircleImage.layoutParams = imageSize
    firstPulseImage.layoutParams = imageSize
    secondPulseImage.layoutParams = imageSize

    if (iconURL.isNotEmpty()) {
        Picasso.get().load(iconURL).into(centerCircleImage)
        Picasso.get().load(iconURL).into(firstPulseImage)
        Picasso.get().load(iconURL).into(secondPulseImage)
    } else {
        centerCircleImage.setImageDrawable(context.getDrawable(R.drawable.live_circle))
        firstPulseImage.setImageDrawable(context.getDrawable(R.drawable.live_circle))
        secondPulseImage.setImageDrawable(context.getDrawable(R.drawable.live_circle))
    }

    // Over 1500 ms the first copy grows to 2x and the second to 1.5x while both fade to alpha 0,
    // then each restarts from its initial values, giving two rings that reach different sizes.
    val firstAnimator = ObjectAnimator.ofPropertyValuesHolder(
        firstPulseImage,
        PropertyValuesHolder.ofFloat("scaleX", 2.0f),
        PropertyValuesHolder.ofFloat("scaleY", 2.0f),
        PropertyValuesHolder.ofFloat("alpha", 0.0f)
    ).apply {
        duration = 1500
    }

    val secondAnimator = ObjectAnimator.ofPropertyValuesHolder(
        secondPulseImage,
        PropertyValuesHolder.ofFloat("scaleX", 1.5f),
        PropertyValuesHolder.ofFloat("scaleY", 1.5f),
        PropertyValuesHolder.ofFloat("alpha", 0.0f)
    ).apply {
        duration = 1500
    }

    val container = RelativeLayout(context).apply {
        layoutParams = RelativeLayout.LayoutParams(width, height)
    }

    container.addView(centerCircleImage)
    container.addView(firstPulseImage)
    container.addView(secondPulseImage)

    firstAnimator.repeatCount = ObjectAnimator.INFINITE
    secondAnimator.repeatCount = ObjectAnimator.INFINITE

    // Both animators start right away, before the container is attached to any window.
    firstAnimator.start()
    secondAnimator.start()

    // Detaching cancels both animators. Reattaching restarts them, because a cancelled animator no
    // longer reports isStarted.
    container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (!firstAnimator.isStarted) firstAnimator.start()
            if (!secondAnimator.isStarted) secondAnimator.start()
        }
        override fun onViewDetachedFromWindow(v: View) {
            firstAnimator.cancel()
            secondAnimator.cancel()
        }
    })

    return container
}
