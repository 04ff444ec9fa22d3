/*
 * Renders one intro page, whose content is selected by a page number passed in through the
 * fragment arguments. newInstance stores the page under "num", and onCreate reads it into mNum.
 * Once the view exists, process uses mNum to index an image array and the intro_header and
 * intro_msg string arrays. All of these must have an entry for every page the pager creates.
 */
package com.pririnia.main.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pririnia.R
import com.pririnia.databinding.IntroPageItemLayoutBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView

class ScreenSlidePageFragment : Fragment() {
    private lateinit var binding: IntroPageItemLayoutBinding

    /**
     * The fragment's page number, which is set to the argument value for "num".
     */
    private var mNum = 0

    companion object {
        /**
         * Five image ids indexed by page number, so mNum must stay within 0 to 4.
         */
        private val imageIds = intArrayOf(
            R.drawable.icon_intro_1,
            R.drawable.icon_secure_messaging_2,
            R.drawable.icon_addressbook_3,
            R.drawable.icon_appointments_4,
            R.drawable.icon_get_started_5
        )

        /**
         * Alternative five-image set used by the other branch of process; in that branch, page 0
         * shows the image header instead of the text header.
         */
        private val imageIdVaxigo = intArrayOf(
                R.drawable.icon_intro_vaxigo_1,
                R.drawable.icon_intro_1,
                R.drawable.icon_secure_messaging_2,
                R.drawable.icon_addressbook_3,
                R.drawable.icon_get_started_5
        )


        /**
         * Factory method for this fragment class. Constructs a new fragment for the given page number.
         */
        fun newInstance(page: Int): ScreenSlidePageFragment {
            // The page is kept in the arguments bundle under "num", so it is available again when
            // the fragment is recreated from its saved arguments.
            val fragment = ScreenSlidePageFragment()
            val args = Bundle()
            args.putInt("num", page)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, mNum becomes 1. With arguments but no "num" key, getInt yields 0. The
        // ?: 0 covers a null from the safe call. For example, newInstance(3) gives mNum 3.
        mNum = (if (arguments != null) arguments?.getInt("num") else 1) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout resource that'll be returned
        binding = IntroPageItemLayoutBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // process writes into binding views, so it runs only once the view has been created.
        process()
    }

    /**
     * Each lookup indexes by mNum. For page 2, the code sets the image from index 2 of the chosen
     * array and reads entry 2 from both intro_header and intro_msg. An index past an array's end
     * throws.
     */
    fun process() {
        // Client-specific intro images and header for the Vaxigo build
        if ("Pririnia".equals("Vaxigo", true)) {
            binding.ivIntroItem.setImageResource(imageIdVaxigo[mNum]);
            if (mNum == 0) {
                showAzView(binding.ivIntroItemHeader);
                hideAzView(binding.tvIntroItemHeader);
            } else {
                hideAzView(binding.ivIntroItemHeader);
                showAzView(binding.tvIntroItemHeader);
            }
        } else {
            binding.ivIntroItem.setImageResource(imageIds[mNum]);
        }

        binding.tvIntroItemHeader.text = resources.getStringArray(R.array.intro_header)[mNum]
        binding.tvIntroItemMessage.text = resources.getStringArray(R.array.intro_msg)[mNum]
    }
}
