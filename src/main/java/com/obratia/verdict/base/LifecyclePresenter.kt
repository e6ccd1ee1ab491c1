/*
 * Declares no members, so implementing it adds only a common supertype.
 */
package com.obratia.verdict.base

interface LifecyclePresenter
