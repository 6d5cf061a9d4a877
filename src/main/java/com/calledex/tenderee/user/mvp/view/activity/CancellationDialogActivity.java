/*
 * Shows a dialog-styled screen whose title, message and two buttons come from intent extras,
 * hiding each part whose text is empty. Button taps report back over EventBus with a FlagHolder
 * before the screen closes.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.calledex.tenderee.common.util.DensityUtil;
import com.calledex.tenderee.user.binding.CancellationDialogBinding;
import com.calledex.tenderee.user.data.FlagHolder;

import org.greenrobot.eventbus.EventBus;

public class CancellationDialogActivity extends AppCompatActivity {

    CancellationDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CancellationDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

    }

    /**
     * Set from the "isNotRegister" extra; it decides whether the confirm button posts an event.
     */
    boolean notRegistered = false;
    protected void initView() {
        WindowManager.LayoutParams mLayoutParams = this.getWindow().getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80 percent of the screen, e.g. 1080 px gives (int)(0.8 * 1080) = 864 px, while
        // height follows the content.
        mLayoutParams.width = (int) (0.8 * DensityUtil.getScreenWidth(this));
        getWindow().setAttributes(mLayoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        CharSequence message1 = getIntent().getCharSequenceExtra("message1");
        String positiveButtonText = getIntent().getStringExtra("positiveButton");
        String negativeButtonText = getIntent().getStringExtra("negativeButton");
        notRegistered = getIntent().getBooleanExtra("isNotRegister",false);


        binding.title.setText(TextUtils.isEmpty(title) ? "" : title);
        binding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The String message wins; the CharSequence message1 is used only when message is empty,
        // and the view is hidden when both are.
        binding.content.setText(TextUtils.isEmpty(message) ? TextUtils.isEmpty(message1) ? "" : message1 : message);
        binding.content.setVisibility(!TextUtils.isEmpty(message) || !TextUtils.isEmpty(message1) ? View.VISIBLE : View.GONE);
        binding.sure.setText(TextUtils.isEmpty(positiveButtonText) ? "" : positiveButtonText);
        binding.sure.setVisibility(TextUtils.isEmpty(positiveButtonText) ? View.GONE : View.VISIBLE);
        binding.cancel.setText(TextUtils.isEmpty(negativeButtonText) ? "" : negativeButtonText);
        binding.cancel.setVisibility(TextUtils.isEmpty(negativeButtonText) ? View.GONE : View.VISIBLE);
        // The divider follows the negative button, so it disappears along with that button.
        binding.line.setVisibility(TextUtils.isEmpty(negativeButtonText) ? View.GONE : View.VISIBLE);


        // Confirm posts FlagHolder(false) only when isNotRegister was true, while cancel always
        // posts FlagHolder(true); both then finish.
        binding.sure.setOnClickListener(v -> {
            if (notRegistered){
                EventBus.getDefault().post(new FlagHolder(false));
            }
            finish();
        });
        binding.cancel.setOnClickListener(v -> {
            EventBus.getDefault().post(new FlagHolder(true));
            finish();
        });


    }
}
