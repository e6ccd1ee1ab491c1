/*
 * Hosts a Compose fighter search screen inside a view-binding layout that also carries a toolbar.
 * onCreateView inflates the binding, then onViewCreated sets the toolbar, starts an empty search
 * on the view model and hands that same view model to FighterSearchScreen. updateToolbar reads
 * binding, so it only works after onCreateView has run.
 */
package com.obratia.verdict

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obratia.verdict.databinding.FragmentComposeBaseBinding
import com.obratia.verdict.ui.FighterSearchScreen
import com.obratia.verdict.viewmodels.FighterSearchViewModel

class FighterFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val viewModel: FighterSearchViewModel by viewModels()
    lateinit var binding: FragmentComposeBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComposeBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun updateToolbar(title: String) {
        // The back arrow is set up only when MainActivity's firstInBackStack returns true;
        // otherwise the left icon keeps whatever the layout gives it. Both casts assume the host
        // activity is MainActivity.
        if ((activity as MainActivity).firstInBackStack()) {
            binding.toolbar.leftIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_black)
            )
            binding.toolbar.leftIcon.setColorFilter(
                resources.getColor(R.color.default_grey_950),
                PorterDuff.Mode.SRC_ATOP
            );
            binding.toolbar.leftIcon.visibility = View.VISIBLE
            binding.toolbar.leftIcon.setOnClickListener { (activity as MainActivity).onBackPressed() }
        }
        binding.toolbar.toolbarTitle.text = title
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateToolbar("Fighter")

        // Issues the search with an empty query before the composable is set, so the view model
        // already has a request started when the screen first reads it.
        viewModel.onSearch("")

        binding.composableView.setContent {
            FighterSearchScreen(viewModel = viewModel)
        }
    }

}
