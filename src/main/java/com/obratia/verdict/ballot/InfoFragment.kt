package com.obratia.verdict.ballot

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obratia.verdict.databinding.FragmentInfoBinding
import com.obratia.verdict.helper.BaseFragment

class InfoFragment : BaseFragment() {
    /**
     * These values live in the companion, so they outlive any single fragment and stay set for
     * later instances until overwritten.
     */
    companion object {
        var infoText: String = ""
        var title: String = ""
        fun newInstance(infoText: String, fragmentTitle: String): InfoFragment {
            this.infoText = infoText
            title = fragmentTitle
            return InfoFragment()
        }
    }

    lateinit var binding: FragmentInfoBinding
    /**
     * This is only read when the fragment has arguments, so an instance made through newInstance
     * never touches navigation arguments.
     */
    val args: InfoFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentInfoBinding.inflate(layoutInflater, container, false)
        val view = binding.root

        // Navigation arguments, when present, replace content set through newInstance
        if (arguments != null) {
            // A positive string resource id takes precedence over args.infoText, which is used
            // otherwise.
            if (args.stringResources > 0) {
                infoText = getString(args.stringResources)
            } else {
                infoText = args.infoText
            }
            title = args.title
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        binding.infoView.text = Html.fromHtml(infoText)
    }

    fun setToolbar() {
        binding.toolbar.toolbarTitle.text = title
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        enableBackButton(binding.toolbar.leftIcon)
    }
}
