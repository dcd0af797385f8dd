/*
 * An AppCompatActivity subclass with an empty body, adding nothing to AppCompatActivity.
 */
package com.zalrarex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
}
