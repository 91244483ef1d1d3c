/*
 * Shows a plain-text asset file in a TextView. The file name is the content_type argument read in
 * onCreate, defaulting to protocol, followed by .txt. onCreateView binds the TextView, and onStart
 * reads the file line by line and sets its text, so the content is reloaded each time the fragment
 * starts.
 */
package com.telmevik.ebeauty.fragments;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyFragment extends BackupBaseFragment {

    private String contentType = "protocol";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle != null) {
            // If a bundle exists but lacks the content_type key, getString returns null and the
            // asset opened becomes null.txt.
            contentType = argumentsBundle.getString("content_type");
        }
    }

    @Override
    public int getTitle() {
        return R.string.protocol;
    }

    private TextView contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protocol_layout, container, false);
        contentView = (TextView) view.findViewById(R.id.protocol_content);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            AssetManager am = getContext().getAssets();
            // With the default type this opens protocol.txt from the app's assets.
            InputStream mInputStream = am.open(contentType +".txt");
            mInputStream.available();
            BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream,"UTF-8"));
            String line = null;
            StringBuilder builder = new StringBuilder();
            // readLine strips line endings, so each line gets a newline appended back and the text
            // ends with one trailing newline.
            while((line = br.readLine()) != null){
                builder.append(line +"\n");
            }
            contentView.setText(builder);
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
