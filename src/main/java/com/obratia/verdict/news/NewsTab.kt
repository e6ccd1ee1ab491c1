/*
 * Holds a tab's title together with its apiPath; apiPath can be reassigned after construction,
 * title cannot.
 */
package com.obratia.verdict.news

data class NewsTab(
    val title: String,
    var apiPath: String
)
