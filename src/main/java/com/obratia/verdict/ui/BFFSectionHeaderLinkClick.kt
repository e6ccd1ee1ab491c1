/*
 * Function object that hands each clicked link string straight to findNavigationDestination.
 */
package com.obratia.verdict.ui

import com.obratia.verdict.findNavigationDestination

object BFFSectionHeaderLinkClick : (String)-> Unit {
    override fun invoke(link: String) {
        findNavigationDestination(link)
    }
}
