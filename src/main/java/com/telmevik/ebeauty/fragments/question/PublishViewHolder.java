/*
 * Holds the question text input and the reward button.
 */
package com.telmevik.ebeauty.fragments.question;

import android.widget.Button;
import android.widget.EditText;

final class PublishViewHolder {
    EditText contentInput;
    Button submitButton;
}
