package com.norvovo.steelsections;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.IOException;

/**
 * Start screen: installs the section library on first run, then offers one button per section
 * source and one for a new user section.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Install the section library before any list opens it; later starts keep the copy
        try {
            new DataBaseHelperReign(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onButtonClick(View v) {
        int buttonID;
        switch (v.getId()) {
            case R.id.btnUser:
                buttonID = 1;
                break;
            case R.id.btnAmerican:
                buttonID = 2;
                break;
            case R.id.btnAustralian:
                buttonID = 3;
                break;
            case R.id.btnBritish:
                buttonID = 4;
                break;
            case R.id.btnEuropean:
                buttonID = 5;
                break;
            case R.id.btnJapanese:
                buttonID = 6;
                break;
            case R.id.btnTubes:
                buttonID = 7;
                break;
            case R.id.btnNewSection:
                startActivity(new Intent(this, UserSectionInput.class));
                return;
            default:
                return;
        }
        Intent i = new Intent(this, ShowSelectedSource.class);
        i.putExtra("ButtonID", buttonID);
        startActivity(i);
    }
}
