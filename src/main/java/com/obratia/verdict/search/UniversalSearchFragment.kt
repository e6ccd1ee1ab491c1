/*
 * Shows a full-screen search sheet: a bottom-sheet dialog fragment hosts a Compose screen with a
 * back button, a search field and the results from SearchScreen. The typed text lives in Compose
 * state inside UniversalSearchScreen. SearchBar calls onSearchTriggered 300 ms after the last
 * keystroke, or at once on the keyboard's search key, and that passes the text to
 * SearchViewModel.onSearch. The back button dismisses the fragment.
 */
package com.obratia.verdict.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obratia.verdict.R
import com.obratia.verdict.models.SearchViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.obratia.verdict.ui.SearchScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UniversalSearchFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment, and the same instance goes to the search field callback and to
     * SearchScreen, so queries and the results shown come from one object.
     */
    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenBottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet view only exists once the dialog is shown, so expansion is set here. If the
        // view is not found, behavior is null and nothing changes.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
            // Fully expanded with dragging off, the sheet cannot be swiped down, so the back
            // button's dismiss is the way out of the sheet.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The trailing lambda is onBackClick, and dismiss closes the whole dialog
                // fragment.
                UniversalSearchScreen(viewModel = viewModel) {
                    dismiss()
                }
            }
        }
    }
}

@Composable
fun UniversalSearchScreen(viewModel: SearchViewModel, onBackClick: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = { /* Optional: title goes here */ },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            },
            backgroundColor = Color.White
        )
    },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                Column {
                    // Held with remember, so the text survives recomposition but starts empty
                    // again when the screen is rebuilt from scratch.
                    var searchText by remember { mutableStateOf("") }
                    // The lambda reads searchText when it runs, so a delayed search sends the
                    // latest text: typing "ab" quickly sends only "ab", never "a".
                    SearchBar(
                        searchText = searchText,
                        onSearchTextChanged = { searchText = it },  // Update state on each keystroke
                        onSearchTriggered = {
                            viewModel.onSearch(searchText)
                        },
                        label = "Search",
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.ic_search
                    )
                    // Shown below the search bar, with the same viewModel that receives the
                    // queries.
                    SearchScreen(viewModel = viewModel)
                }
            }
        }
    )
}

@Composable
fun FighterGradientBrush() : Brush {

    // Runs horizontally from dark grey to points blue. An infinite end x is resolved to the drawn
    // width, so the gradient spans whatever it fills.
    return Brush.linearGradient(
        colors = listOf(colorResource(R.color.default_grey_950), colorResource(R.color.points_blue)),
        start = Offset.Zero,
        end = Offset(Float.POSITIVE_INFINITY, 0f)
    )
}

@Composable
fun SearchBar(
    searchText : String,
    onSearchTextChanged: (String) -> Unit,
    onSearchTriggered: () -> Unit,
    label: String = "Search",
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_search
) {

    // Tied to this composition, so a pending search is cancelled when SearchBar leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The pending delayed search is kept across recompositions so the next keystroke can cancel
    // it.
    var searchJob by remember { mutableStateOf<Job?>(null) }

    val focusManager = LocalFocusManager.current

    // The field shows only searchText, so the caller must write each change back through
    // onSearchTextChanged. The keyboard shows a search key, and pressing it cancels any pending
    // job before searching at once, so the same text is not sent twice.
    OutlinedTextField(
        value = searchText,
        onValueChange = { newText ->
            onSearchTextChanged(newText)
            // Debounce: restart the delayed search on every change
            searchJob?.cancel()
            searchJob = coroutineScope.launch {
                // Debounce example: with keys typed 100 ms apart, each change cancels the job
                // before it. Only the job after the last key survives, and it fires 300 ms later
                // as a single search.
                delay(300)
                onSearchTriggered()
            }},
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RectangleShape),
        label = { Text(text = label) },
        trailingIcon = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "Search Icon"
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onSearch = {
                searchJob?.cancel()
                onSearchTriggered()
                      },
        ),
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = colorResource(R.color.white),
            cursorColor = colorResource(R.color.default_grey_800),
            focusedBorderColor = colorResource(R.color.default_grey_950),
            unfocusedBorderColor = colorResource(R.color.default_grey_400),
            focusedLabelColor = colorResource(R.color.default_grey_950),
            textColor = colorResource(R.color.default_grey_950)
        )
    )

}
