/*
 * Shows the home layout and gives its code typed access to the hosting MainActivity.
 */
package com.renviza.birday.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renviza.birday.activities.MainActivity;
import com.renviza.birday.databinding.FragmentHomeBinding;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return FragmentHomeBinding.inflate(inflater, container, false).getRoot();
    }

    public final MainActivity getMainActivity() {
        // Throws if the fragment is detached or its host is another activity.
        return (MainActivity) requireActivity();
    }
}
