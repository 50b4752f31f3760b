/*
 * Shows a loading dialog with a caption in a font loaded from assets and four dots that pulse in a
 * staggered wave. The constructor inflates the layout, binds the views, then starts four copies of
 * one animator, each delayed 150 ms more than the last (0, 150, 300, 450 ms). The dialog listens
 * only to the fourth animator, and stopping the dialog detaches that listener before cancelling
 * all four.
 */
package com.draranix.glowdup_gaming.app;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draranix.glowdup_gaming.R;

public class Loading_Dialog extends Dialog implements Animator.AnimatorListener {

    @BindView(R.id.txt1)
    TextView tv1;
    @BindView(R.id.txt2)
    TextView tv2;
    @BindView(R.id.txt3)
    TextView tv3;
    @BindView(R.id.txt4)
    TextView tv4;
    @BindView(R.id.loading_txt)
    TextView loading_txt;

    private Animator anim1,anim2,anim3,anim4;
    public Loading_Dialog(@NonNull Context context, String loadingText) {
        super(context,R.style.LoadingDialogTheme);

        setContentView(R.layout.layout_loading_dialog);
        // Binding must come before any use of the text fields below, because they stay null until
        // ButterKnife fills them from the content view.
        ButterKnife.bind(this);

        // The font file is read from the app's assets each time a dialog is built.
        Typeface font=Typeface.createFromAsset(context.getAssets(),"perpetua.ttf");
        loading_txt.setTypeface(font);
        loading_txt.setText(loadingText);
        // Each dot needs its own animator instance because an Animator has one target, so the same
        // resource is loaded four times.
        anim1= AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim1.setTarget(tv1);
        anim2= AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim2.setTarget(tv2);
        anim2.setStartDelay(150);
        anim3= AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim3.setTarget(tv3);
        anim3.setStartDelay(300);
        anim4= AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim4.setTarget(tv4);
        anim4.setStartDelay(450);

        anim1.start();
        anim2.start();
        anim3.start();
        anim4.start();

        // Only the last-starting animator is listened to, so the loop restarts once the whole wave
        // has finished rather than after the first dot.
        anim4.addListener(this);

    }

    // Dismissing ends the loop, so the dots stop and no longer hold the dialog. Each load shows a
    // new dialog.
    @Override
    protected void onStop() {
        super.onStop();
        // The listener is removed first because cancel() also ends the animator, and
        // onAnimationEnd would otherwise start the loop again.
        anim4.removeListener(this);
        anim1.cancel();
        anim2.cancel();
        anim3.cancel();
        anim4.cancel();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    // The last dot finishing restarts all four, so the animation loops.
    @Override
    public void onAnimationEnd(Animator animation) {
        anim1.start();
        anim2.start();
        anim3.start();
        anim4.start();

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
