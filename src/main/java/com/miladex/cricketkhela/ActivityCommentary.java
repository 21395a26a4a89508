/*
 * Declares an activity that adds nothing to AppCompatActivity's default behaviour.
 */
package com.miladex.cricketkhela;

import android.support.v7.app.AppCompatActivity;

public class ActivityCommentary extends AppCompatActivity {

}
