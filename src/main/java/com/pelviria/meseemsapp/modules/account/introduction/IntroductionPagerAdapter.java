package com.pelviria.meseemsapp.modules.account.introduction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelviria.R;

/**
 * The pages of the onboarding carousel: a welcome page and three pages on what the app offers,
 * one per tutorial background colour. Each page shows its title and text from the string arrays
 * introduction_page_titles and introduction_page_texts.
 */
public class IntroductionPagerAdapter extends FragmentPagerAdapter {

    public IntroductionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return IntroductionPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * One page of the carousel. It has no background of its own: the carousel colours the pager
     * behind it as the user scrolls.
     */
    public static class IntroductionPageFragment extends Fragment {

        private static final String ARG_POSITION = "position";

        static IntroductionPageFragment newInstance(int position) {
            IntroductionPageFragment fragment = new IntroductionPageFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(ARG_POSITION, position);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_introduction_page, container, false);
            int position = requireArguments().getInt(ARG_POSITION);
            ((TextView) view.findViewById(R.id.textview_introduction_page_title))
                    .setText(getResources().getStringArray(R.array.introduction_page_titles)[position]);
            ((TextView) view.findViewById(R.id.textview_introduction_page_text))
                    .setText(getResources().getStringArray(R.array.introduction_page_texts)[position]);
            return view;
        }
    }
}
