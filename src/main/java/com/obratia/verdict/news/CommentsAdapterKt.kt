@file:JvmName("CommentsAdapterKt")

package com.obratia.verdict.news

import androidx.transition.AutoTransition
import androidx.transition.Transition

// Define a transition with a shorter duration
val fastTransition: Transition = AutoTransition().apply {
    // 150 ms. One instance is shared by every row's transition.
    duration = 150
}
