package unnamed

import androidx.compose.runtime.compositionLocalOf
import com.obratia.verdict.isDarkMode

/**
 * Whether composables draw for the dark theme. Without a provider it reads the app-wide flag at
 * first use.
 */
val LocalIsDarkMode = compositionLocalOf { isDarkMode() }
