/*
 * An empty activity that has AppCompat's base behaviour and no content of its own.
 */
package com.telnelix.phonebak.activity;

import androidx.appcompat.app.AppCompatActivity;

public class WhiteActivity extends AppCompatActivity
{
}
