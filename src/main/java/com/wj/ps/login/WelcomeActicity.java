package com.wj.ps.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;

/**
 * The welcome page: its one button goes on to the log-in screen (LoadingActivity) and closes the
 * page.
 */
public class WelcomeActicity extends AppCompatActivity {
    @BindView(R.id.mButton)
    Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActicity.this, LoadingActivity.class));
                finish();
            }
        });
    }
}
