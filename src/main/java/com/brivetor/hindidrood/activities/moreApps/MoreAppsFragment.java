/*
 * Shows a fixed catalogue of apps in a RecyclerView, either as a single list or as a grid with
 * several columns. The column count travels through the fragment arguments: newInstance stores it
 * under "column-count", onCreate reads it back, and onCreateView uses it to pick the layout
 * manager and passes it to AppsAdapter, which picks the row layout. The catalogue is a JSON string
 * embedded in the code and parsed into AppsResponse each time the view is built. The host activity
 * supplies the tap callback: onAttach casts the context or throws, and onDetach drops the
 * reference.
 */
package com.brivetor.hindidrood.activities.moreApps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.data.model.AppsResponse;

import com.google.gson.Gson;

import gplx.qaraz.dua.R;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnAppSelectedListener}
 * interface.
 */
public class MoreAppsFragment extends Fragment {
    /**
     * Stays 1 when the fragment has no arguments, so a fragment made without newInstance shows a
     * single list.
     */
    private int columnCount = 1;
    /**
     * Set in onAttach. AppsAdapter receives its own copy of this reference in onCreateView, so
     * clearing this field later does not change what the adapter holds.
     */
    private OnAppSelectedListener listener;

    /**
     * The count is stored in arguments so it survives recreation; it is read back in onCreate(), before
     * the view is built.
     */
    public static MoreAppsFragment newInstance(int count) {
        MoreAppsFragment fragment = new MoreAppsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate. Bundle.getInt returns 0 for a missing key,
        // which then falls into the single-column branch.
        args.putInt("column-count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the fragment's reference to the activity once the two are no longer attached.
        listener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // Counts of 1, 0 or below get a vertical list; a count of 3 gets a grid three cells
            // wide.
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }
            // Each entry has title, message, imagelink and store_link. imagelink names an icon
            // file in assets, and an empty message shows as a blank second line. The keys must
            // match the fields AppsResponse maps, or those values stay unset after parsing.
            String appJsonStr ="{\n" +
                    "  \"data\": [\n" +
                    "    {\n" +
                    "      \"title\": \"Mirror 2019\",\n" +
                    "      \"message\": \"Smallest, Efficient Hd Mirror App.\",\n" +
                    "      \"imagelink\": \"icon_mirror_app.png\",\n" +
                    "      \"store_link\": \"best.hd.mirror\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Router Admin Page\",\n" +
                    "      \"message\": \"Configure router's settings instantly.\",\n" +
                    "      \"imagelink\": \"ic_router_app.png\",\n" +
                    "      \"store_link\": \"demoapps.router.admin.page\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Voice/Sound Recorder\",\n" +
                    "      \"message\": \"Record audio/voices/sounds with high quality.\",\n" +
                    "      \"imagelink\": \"icon_sound_recorder.png\",\n" +
                    "      \"store_link\": \"com.wavetech.soundrecorder\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"19 दुरूदो सलाम\",\n" +
                    "      \"message\": \"19 Durood O Salam\",\n" +
                    "      \"imagelink\": \"icon_19_drood_o_salam.png\",\n" +
                    "      \"store_link\": \"demoapps.hindi.drood.salam\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Patanjali Yoga Sutras\",\n" +
                    "      \"message\": \"PATANJALI YOGA SUTRAS By Swami Vivekananda\",\n" +
                    "      \"imagelink\": \"icon_patanjli_yoga.png\",\n" +
                    "      \"store_link\": \"demoapps.patanjali.yoga.sutras\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"घरेलू इलाज (Gharelu ilaj)\",\n" +
                    "      \"message\": \"घरेलू इलाज (Gharelu ilaj)\",\n" +
                    "      \"imagelink\": \"ic_hindi_ghrelu_ilaj.png\",\n" +
                    "      \"store_link\": \"demoapps.gharelu.ilaj.hindi\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"40 रूहानी इलाज मअ तिब्बी इलाज\",\n" +
                    "      \"message\": \"40 रूहानी इलाज मअ तिब्बी इलाज (40 Rohani Ilaj) a pictures in Hindi language.\",\n" +
                    "      \"imagelink\": \"icon_hindi_40_rohani_ilaj.png\",\n" +
                    "      \"store_link\": \"demoapps.rohani.ilaj.hindi\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"दिलचस्प मालूमात\",\n" +
                    "      \"message\": \"A pictures दिलचस्पमालूमात in Hindi language written by Dawat-e-Islami.\",\n" +
                    "      \"imagelink\": \"icon_hindi_dilchasp_maloomat.png\",\n" +
                    "      \"store_link\": \"demoapps.hindi.isalam.quiz\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Dilchasp Malomaat\",\n" +
                    "      \"message\": \"Islamic knowledge in question and answers.\",\n" +
                    "      \"imagelink\": \"icon_urdu_dilchasp_maloomat.png\",\n" +
                    "      \"store_link\": \"demoapps.urdu.isalam.quiz\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Phrases Of Kufr\",\n" +
                    "      \"message\": \"Most common phrases of Kufr that we use in our life.\",\n" +
                    "      \"imagelink\": \"icon_28_phrese_of_kufer.png\",\n" +
                    "      \"store_link\": \"phrasesofKufr.demoapps\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Human Rights\",\n" +
                    "      \"message\": \"Study human rights in order to be an example of true humanity.\",\n" +
                    "      \"imagelink\": \"icon_human_rights.png\",\n" +
                    "      \"store_link\": \"com.demostudio.humanrights\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Hajj & Umrah\",\n" +
                    "      \"message\": \"Study Hajj & Umrah and learn to perform all prayers in Madina and Makkah.\",\n" +
                    "      \"imagelink\": \"icon_hajj_o_ummrah_guide.png\",\n" +
                    "      \"store_link\": \"com.demostudio.hajj.ummrah\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"حادثات سے بچنے کی دُعا\",\n" +
                    "      \"message\": \"\",\n" +
                    "      \"imagelink\": \"icon_hadsaat_se_bacaho.png\",\n" +
                    "      \"store_link\": \"demoapps.hadsat.dua\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"قرض سے نجات کاوظیفہ\u200e\",\n" +
                    "      \"message\": \"\",\n" +
                    "      \"imagelink\": \"icon_qaraz_se_nijat.png\",\n" +
                    "      \"store_link\": \"demoapps.qaraz.dua\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Wudhu Ka Tarika\",\n" +
                    "      \"message\": \"Wudhu Ka Tarika app in Urdu language.\",\n" +
                    "      \"imagelink\": \"icon_wudu_ka_trika.png\",\n" +
                    "      \"store_link\": \"demoapps.urdu.wudhu.hanfi\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Jawani Main Ibadat\",\n" +
                    "      \"message\": \"Jawani Main ibadat K Fzayel in Urdu language.\",\n" +
                    "      \"imagelink\": \"icon_jawani_main_ibadat.png\",\n" +
                    "      \"store_link\": \"demoapps.urdu.jawani.ibadat\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Qurbani\",\n" +
                    "      \"message\": \"Qurbani aur is ke Msayeel app that covers all the topics of Qurbani.\",\n" +
                    "      \"imagelink\": \"icon_qurbani_k_masayel.png\",\n" +
                    "      \"store_link\": \"demoapps.qurbani.msayeel\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Vocabulary Book\",\n" +
                    "      \"message\": \"Build your vocabulary with this app.Keep revising and adding new words.\",\n" +
                    "      \"imagelink\": \"icon_vocabulary_books.png\",\n" +
                    "      \"store_link\": \"demoapps.sam.wordscollection\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Surat e anzal (Nojawano k Masail)\",\n" +
                    "      \"message\": \"Surat e anzal (Nojawano k Masail) solution and cure.\",\n" +
                    "      \"imagelink\": \"icon_surat_anzaal.png\",\n" +
                    "      \"store_link\": \"demoapps.premature.ejaculation.suratanzaal\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"GPA & CGPA Calculator For UET\",\n" +
                    "      \"message\": \"App for all UET Campuses and it's affiliated institutes.\",\n" +
                    "      \"imagelink\": \"icon_uat_cgpa.png\",\n" +
                    "      \"store_link\": \"com.demostudio.uetgpa\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"FAST NU GPA & CGPA Calculator\",\n" +
                    "      \"message\": \"App for all FAST NU campuses Faisalabad, Islamabad, Karachi, Lahore and Peshawar.\",\n" +
                    "      \"imagelink\": \"icon_fast_nu_gpa.png\",\n" +
                    "      \"store_link\": \"com.demostudio.nugpaandcgpa\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"UCP GPA & CGPA Calculator\",\n" +
                    "      \"message\": \"UCP GPA & CGPA Calculator for all UCP departments.\",\n" +
                    "      \"imagelink\": \"icon_ucp_gpa.png\",\n" +
                    "      \"store_link\": \"com.demostudio.ucpgpaandcgpa\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Urdu Naats\",\n" +
                    "      \"message\": \"A beautiful collection of Urdu Naats.\",\n" +
                    "      \"imagelink\": \"icon_urdu_naats.png\",\n" +
                    "      \"store_link\": \"naat.urdu.demoapps\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Punjabi Naats\",\n" +
                    "      \"message\": \"A beautiful collection of Punjabi Naats.\",\n" +
                    "      \"imagelink\": \"icon_rehmat_da_khzana.png\",\n" +
                    "      \"store_link\": \"punjabi.naats.demoapps\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Punjabi Naats\",\n" +
                    "      \"message\": \"A beautiful collection of Punjabi Naats.\",\n" +
                    "      \"imagelink\": \"icon_hussn-e-kaynaat.png\",\n" +
                    "      \"store_link\": \"punjabi.urdu.naats.demoapps\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Urdu & Punjabi Naats\",\n" +
                    "      \"message\": \"A beautiful collection of Urdu & Punjabi Naats.\",\n" +
                    "      \"imagelink\": \"icon_armghane-e-madina.png\",\n" +
                    "      \"store_link\": \"urdu.naats.armghanemadina\"\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}";
            // Parsed again on every onCreateView, for example each time the fragment's view is
            // recreated; getData supplies the list that the adapter indexes by position.
            AppsResponse apps = new Gson().fromJson(appJsonStr, AppsResponse.class);
            // The adapter gets the listener as it is at this moment, together with the same column
            // count used to choose the layout manager.
            recyclerView.setAdapter(new AppsAdapter(apps.getData(), listener,columnCount));
        }
        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For a fragment hosted by an activity, the context here is that activity, so the host
        // itself must implement the callback.
        if (context instanceof OnAppSelectedListener) {
            listener = (OnAppSelectedListener) context;
        } else {
            // Throwing during attach makes a host without the callback fail as soon as the
            // fragment is added, not on the first tap.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was not created through newInstance; columnCount
        // then keeps its default of 1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnAppSelectedListener {
        /**
         * Called by AppClickListener with the entry bound to the tapped row.
         */
        void onAppSelected(AppsResponse.AppInfo app);
    }
}
