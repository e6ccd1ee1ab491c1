/*
 * Lays out the subscriber page as one full-height column, ending in a Done button pushed to the
 * bottom. On each change, the dark mode switch keeps four things in step: its own remembered
 * state, the isDarkMode flag, the DARK_MODE preference when preferences are given, and the
 * AppCompat night mode for the app.
 */
package unnamed

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obratia.verdict.R
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.isDarkMode

/**
 * The page a premium subscriber sees: the premium crown and status text, and the dark theme
 * switch that premium unlocks. The switch saves DARK_MODE in sharedPreferences and applies the
 * theme at once; without preferences it only applies the theme. onSubmit closes the page.
 */
@Composable
fun SubscriptionStatusPage(
    onSubmit: () -> Unit,
    sharedPreferences: SharedPreferences?
) {
    // Read once, when the page enters composition. The saved preference wins and defaults to false
    // when unset; isDarkMode() is used only when no preferences were passed. remember has no keys,
    // so a new sharedPreferences argument does not re-read it.
    var darkMode by remember {
        mutableStateOf(sharedPreferences?.getBoolean(PreferenceKeys.DARK_MODE, false) ?: isDarkMode())
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // Decorative, so it has no content description; aspectRatio 3f makes its height a third of
        // its width.
        Image(
            painter = painterResource(id = R.drawable.premium_crown),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(3f)
                .padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.subscription_status_header),
            color = colorResource(id = R.color.default_grey_950),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.subscription_status_dialog_text),
            color = colorResource(id = R.color.default_grey_800),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This label is a literal rather than a string resource, so it is not translated.
            Text(
                text = "Dark Mode",
                color = colorResource(id = R.color.default_grey_950),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // The preference is written before the night mode changes because setDefaultNightMode
            // may recreate running activities. apply() updates the in-memory preferences at once,
            // so a recreated page already reads the new value.
            Switch(
                checked = darkMode,
                onCheckedChange = { checked ->
                    darkMode = checked
                    isDarkMode = checked
                    sharedPreferences?.edit()?.putBoolean(PreferenceKeys.DARK_MODE, checked)?.apply()
                    AppCompatDelegate.setDefaultNightMode(
                        if (checked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                    )
                }
            )
        }
        // Takes all the height left in the column, which pushes the Done button and its 8dp margin
        // to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        VDButton(
            text = "Done",
            onClick = onSubmit
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
