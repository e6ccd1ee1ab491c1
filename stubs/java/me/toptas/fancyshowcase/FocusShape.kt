// Stand-in for FancyShowCaseView (not served here): focus shapes.
package me.toptas.fancyshowcase

enum class FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
