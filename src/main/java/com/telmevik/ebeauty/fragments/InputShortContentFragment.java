/*
 * Screen that asks for a coin amount, checks it against the member's current account balance and
 * hands it back to the calling activity. onCreateView reads the balance to build the input hint.
 * The confirm click reads the balance again and opens a dialog that can lead to
 * ChargeByCashActivity when the amount is too large. The options menu replaces any inherited items
 * with one always-shown action that also opens ChargeByCashActivity.
 */
package com.telmevik.ebeauty.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.ChargeByCashActivity;

public class InputShortContentFragment extends BackupBaseFragment {
	@Override
	public int getTitle() {
		return R.string.input_short_content;
	}

	@Override
	public String getTitleString() {
		return "";
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showMiddleTitle(R.string.title_activity_qa_tmp, Boolean.TRUE);
	}

	EditText coinAmountInput;
	private Button confirmButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Dereferences readMember() and getAccount() directly, so both must be non-null before the
		// view is inflated, or this line throws.
		int accountCoin = EBApplication.getInstance().readMember().getAccount().getTotalAmount();
		View vContent = inflater.inflate(R.layout.fragment_layout_input_coin_value, container, false);
		coinAmountInput = (EditText) vContent.findViewById(R.id.coin_value_input);
		coinAmountInput.setHint("账户余额：" + accountCoin + "金币");
		confirmButton = (Button) vContent.findViewById(R.id.input_value_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strAccountCoinAmount = coinAmountInput.getText().toString();
				int amount;
				try {
					// Empty or non-numeric text, or a value outside int range such as 3000000000,
					// throws NumberFormatException, and the click then does nothing.
					amount = Integer.parseInt(strAccountCoinAmount);
				} catch (NumberFormatException e) {
					return;
				}

				// Reads the balance again at click time instead of reusing the hint value, so a
				// change made after onCreateView is taken into account.
				int curTotalAmount = EBApplication.getInstance().readMember().getAccount().getTotalAmount();
				// An amount equal to the balance passes. With a balance of 50, entering 50 returns
				// the value and entering 51 opens the alert.
				if (amount > curTotalAmount) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(R.string.not_enough_coins_alert_msg).setTitle(R.string.alert_title);
					builder.setPositiveButton(R.string.go_to_buy_coin, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(getActivity(), ChargeByCashActivity.class);
							startActivity(intent);
						}
					});
					builder.setNegativeButton(R.string.cancel_field_edit, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							builder.create().dismiss();
						}
					});
					builder.show();
					return;
				}

				// The amount goes back under the extra key Input_Coin_Key with
				// ResultCodes.CODE_TOKEN_INVALID as the result code, so the caller must check for
				// that same code to read it.
				Intent data = new Intent();
				data.putExtra("Input_Coin_Key", amount);
				getActivity().setResult(ResultCodes.CODE_TOKEN_INVALID, data);
				getActivity().finish();
			}
		});
		coinAmountInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		return vContent;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Clearing first removes items added by the activity or other fragments, leaving only the
		// single action added below.
		menu.clear();
		// The item uses group 256, id 512 and order ResultCodes.CODE_PARAM_ERROR.
		// onOptionsItemSelected never checks the id, so every item other than home is handled the
		// same way.
		MenuItemCompat.setShowAsAction(
				menu.add(256, 512, ResultCodes.CODE_PARAM_ERROR, R.string.forget_pwd),
				MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the activity and any other item opens ChargeByCashActivity. In both cases
		// the call still falls through to the superclass.
		if (item.getItemId() == android.R.id.home) {
			getActivity().finish();
		} else {
			startActivity(new Intent(getActivity(), ChargeByCashActivity.class));
		}
		return super.onOptionsItemSelected(item);
	}
}
