/*
 * Builds the navigation requests that leave the BFF layout screen for seven destinations. Each
 * private data class pairs one action ID from R.id with the arguments that destination expects,
 * and its arguments getter writes those values into a fresh Bundle under fixed string keys.
 * Callers never see these classes: they call a companion factory, get back a plain NavDirections
 * and pass it to the navigation controller, which reads actionId and arguments. The keys written
 * here must match the names each destination reads, so renaming a key on one side alone breaks
 * that screen's arguments.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

/**
 * The private constructor leaves the companion object as the only entry point, and the class
 * itself holds no state.
 */
class BFFLayoutFragmentDirections private constructor() {
    /**
     * As a data class it has value equality, so two lobby actions with the same query compare
     * equal.
     */
    private data class ActionBffLayoutFragmentToTournamentLobbyFragment(
        val query: String = ""
    ) : NavDirections {
        /**
         * Links this request to the navigation-graph action that opens the tournament lobby.
         */
        override val actionId: Int = R.id.action_bffLayoutFragment_to_tournamentLobbyFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // alters neither this object nor later reads.
                val result = Bundle()
                // An empty query is still written under "query" rather than left out, so the lobby
                // always finds the key.
                result.putString("query", this.query)
                return result
            }
    }

    /**
     * Each of the five text arguments defaults to a two-character string made of two double-quote
     * marks, not an empty string, so an omitted argument reaches the destination as that literal
     * text.
     */
    private data class ActionBffLayoutFragmentToNoticeFragment(
        val imageURL: String = "\"\"",
        val title: String = "\"\"",
        val subTitle: String = "\"\"",
        val headerTitle: String = "\"\"",
        val actions: String = "\"\""
    ) : NavDirections {
        override val actionId: Int = R.id.action_bffLayoutFragment_to_noticeFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All five values are always written, defaults included, so every key is present
                // in the Bundle.
                result.putString("imageURL", this.imageURL)
                result.putString("title", this.title)
                result.putString("subTitle", this.subTitle)
                result.putString("headerTitle", this.headerTitle)
                result.putString("actions", this.actions)
                return result
            }
    }

    /**
     * Same five text arguments and defaults as the notice action; only the action ID differs.
     */
    private data class ActionBffLayoutFragmentToAddressConfirmationFragment(
        val imageURL: String = "\"\"",
        val title: String = "\"\"",
        val subTitle: String = "\"\"",
        val headerTitle: String = "\"\"",
        val actions: String = "\"\""
    ) : NavDirections {
        override val actionId: Int = R.id.action_bffLayoutFragment_to_addressConfirmationFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageURL", this.imageURL)
                result.putString("title", this.title)
                result.putString("subTitle", this.subTitle)
                result.putString("headerTitle", this.headerTitle)
                result.putString("actions", this.actions)
                return result
            }
    }

    /**
     * Same argument set as the notice action, sent along the deposit action.
     */
    private data class ActionBffLayoutFragmentToDepositFragment(
        val imageURL: String = "\"\"",
        val title: String = "\"\"",
        val subTitle: String = "\"\"",
        val headerTitle: String = "\"\"",
        val actions: String = "\"\""
    ) : NavDirections {
        override val actionId: Int = R.id.action_bffLayoutFragment_to_depositFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageURL", this.imageURL)
                result.putString("title", this.title)
                result.putString("subTitle", this.subTitle)
                result.putString("headerTitle", this.headerTitle)
                result.putString("actions", this.actions)
                return result
            }
    }

    /**
     * Same argument set as the notice action, sent along the withdrawal action.
     */
    private data class ActionBffLayoutFragmentToWithdrawalFragment(
        val imageURL: String = "\"\"",
        val title: String = "\"\"",
        val subTitle: String = "\"\"",
        val headerTitle: String = "\"\"",
        val actions: String = "\"\""
    ) : NavDirections {
        override val actionId: Int = R.id.action_bffLayoutFragment_to_withdrawalFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageURL", this.imageURL)
                result.putString("title", this.title)
                result.putString("subTitle", this.subTitle)
                result.putString("headerTitle", this.headerTitle)
                result.putString("actions", this.actions)
                return result
            }
    }

    /**
     * tournamentID has no default and must be supplied; entryID falls back to -1 when omitted, and
     * that -1 is written into the Bundle like any other value.
     */
    private data class ActionBffLayoutFragmentToTournamentEntryFragment(
        val tournamentID: Int,
        val entryID: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_bffLayoutFragment_to_TournamentEntryFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored with putInt, so the destination must read "tournamentID" as an Int here,
                // while the join action stores the same key as a String.
                result.putInt("tournamentID", this.tournamentID)
                result.putInt("entryID", this.entryID)
                return result
            }
    }

    /**
     * Carries the tournament ID as a String with no default, unlike the entry action's Int.
     */
    private data class ActionBffLayoutFragmentToJoinTournamentFragment(
        val tournamentID: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_bffLayoutFragment_to_JoinTournamentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tournamentID", this.tournamentID)
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, so the concrete class and its fields stay
     * hidden from callers.
     */
    companion object {
        public fun actionBffLayoutFragmentToTournamentLobbyFragment(query: String = ""): NavDirections = ActionBffLayoutFragmentToTournamentLobbyFragment(query)

        /**
         * Example: calling this with only title = "Hi" yields a Bundle where "title" is "Hi" and
         * the other four keys hold the quote-pair default.
         */
        public fun actionBffLayoutFragmentToNoticeFragment(
            imageURL: String = "\"\"",
            title: String = "\"\"",
            subTitle: String = "\"\"",
            headerTitle: String = "\"\"",
            actions: String = "\"\""
        ): NavDirections = ActionBffLayoutFragmentToNoticeFragment(
            imageURL, title, subTitle, headerTitle,
                actions)

        public fun actionBffLayoutFragmentToAddressConfirmationFragment(
            imageURL: String = "\"\"",
            title: String = "\"\"",
            subTitle: String = "\"\"",
            headerTitle: String = "\"\"",
            actions: String = "\"\""
        ): NavDirections = ActionBffLayoutFragmentToAddressConfirmationFragment(
            imageURL, title, subTitle, headerTitle,
                actions)

        public fun actionBffLayoutFragmentToDepositFragment(
            imageURL: String = "\"\"",
            title: String = "\"\"",
            subTitle: String = "\"\"",
            headerTitle: String = "\"\"",
            actions: String = "\"\""
        ): NavDirections = ActionBffLayoutFragmentToDepositFragment(
            imageURL, title, subTitle, headerTitle,
                actions)

        public fun actionBffLayoutFragmentToWithdrawalFragment(
            imageURL: String = "\"\"",
            title: String = "\"\"",
            subTitle: String = "\"\"",
            headerTitle: String = "\"\"",
            actions: String = "\"\""
        ): NavDirections = ActionBffLayoutFragmentToWithdrawalFragment(
            imageURL, title, subTitle, headerTitle,
                actions)

        /**
         * Example: passing only 42 produces a Bundle with tournamentID 42 and entryID -1.
         */
        public fun actionBffLayoutFragmentToTournamentEntryFragment(tournamentID: Int, entryID: Int =
                -1): NavDirections = ActionBffLayoutFragmentToTournamentEntryFragment(tournamentID,
                entryID)

        /**
         * The caller must convert the ID to a String first; passing an Int fails at compile time
         * rather than as a runtime key mismatch.
         */
        public fun actionBffLayoutFragmentToJoinTournamentFragment(tournamentID: String): NavDirections
                = ActionBffLayoutFragmentToJoinTournamentFragment(tournamentID)
    }
}
