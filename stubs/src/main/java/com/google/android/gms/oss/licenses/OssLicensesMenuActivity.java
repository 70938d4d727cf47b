/*
 * Stand-in for the open-source licences screen of Google Play services
 * (com.google.android.gms.oss.licenses), which no package registry serves here. A plain activity
 * that lists the outside libraries the app is built with (the string-array
 * oss_licenses_libraries in stubs/src/main/res/values/oss_licenses.xml). The "title" extra, when
 * given, is its title.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.whoo.R;

public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.oss_licenses_libraries)));
        setContentView(list);
    }
}
