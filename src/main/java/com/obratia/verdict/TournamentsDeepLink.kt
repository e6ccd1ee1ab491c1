/*
 * Stores a pending tournaments link in the shared tournamentsDeepLinkToResolve property.
 */
package com.obratia.verdict

/**
 * Keeps a tournaments link for resolveTournamentsDeepLink to open once the tournaments tab is
 * shown.
 */
fun setTournamentsDeepLinkToResolve(link: String) {
    // Overwrites any link still pending, so the last call wins.
    tournamentsDeepLinkToResolve = link
}
