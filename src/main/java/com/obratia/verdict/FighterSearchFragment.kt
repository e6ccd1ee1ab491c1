/*
 * Hosts the fighter search Compose screen inside a fragment and hands it a view model scoped to
 * this fragment.
 */
package com.obratia.verdict

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obratia.verdict.ui.FighterSearchScreen
import com.obratia.verdict.viewmodels.FighterSearchViewModel

class FighterSearchFragment : Fragment() {


    /**
     * Created lazily on first access, it outlives view recreation while the fragment stays alive.
     */
    private val viewModel: FighterSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FighterSearchScreen(viewModel = viewModel)
            }
        }
    }

}
