/*
 * Shows the roles held in MyApp.perList in a grid once a uid is set, and lets the user delete or
 * re-edit any role except the one at MyApp.position. A grid tap is routed by isEditMode. In delete
 * mode it goes through a confirm dialog and DataRequest.deleteRole, whose reply comes back on
 * handler and is applied by onDeleteResult to perList and position. In edit mode it opens a
 * RoleDialog and then EditRoleActivity. Two broadcast receivers rebuild the adapter through
 * initDate; both are registered while the view is created and unregistered in onDestroyView.
 */
package com.rallemex.analyzer_tv.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.Common;
import com.rallemex.analyzer_tv.EditRoleActivity;
import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.adapter.GridAdapter;
import com.rallemex.analyzer_tv.bean.Result;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.http.DataRequest;
import com.rallemex.analyzer_tv.util.CommonUtil;
import com.rallemex.analyzer_tv.util.LogUtil;
import com.rallemex.analyzer_tv.util.RoleDialog;

import java.util.List;

/**
 * Grid screen for the role list held in MyApp.perList: edit mode by default, delete mode while
 * isEditMode is false, with a cap of 8 roles on add.
 */
public class RoleFragment extends Fragment implements OnClickListener {

	private GridView gridview;
	private LinearLayout linear;
	private Button bt_add, bt_delete;
	private View mView;
	private Context mContext;
	/**
	 * Holds the button whose mode setButton has switched on, or null when none is active;
	 * setButton compares ids against it to decide between entering and leaving a mode.
	 */
	private View currentButton;
	private TextView textView;
	protected static final String TAG = "RoleFragment";
	private ProgressDialog progressDialog;

	private GridAdapter myGridAdapter;
	/**
	 * Last grid position tapped, written by the item click listener.
	 */
	int current = 0;
	/**
	 * True means a grid tap edits the role, false means it deletes it; only the bt_delete branch
	 * of onClick flips it.
	 */
	private boolean isEditMode = true;
	/**
	 * Reassigned from MyApp.perList in initDate, deleteRole and editRole, so it refers to the same
	 * list object that onDeleteResult removes from.
	 */
	List<Role> roleList;
	/**
	 * Read once when the fragment is built, so it can lag behind MyApp.position if the active role
	 * is switched later; the item click handler and deleteRole read MyApp.position fresh instead.
	 */
	int currentRole = MyApp.getInstance().position;
	/**
	 * The what tag handed to DataRequest.deleteRole and matched in handleMessage to route the
	 * server reply to onDeleteResult.
	 */
	protected static final int DELETE = 19;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the fragment, and
	 * handleMessage runs there, which lets it show toasts and dismiss dialogs.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 关闭进度条对话框
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case DataRequest.REQUEST_ERROR:
				// For REQUEST_ERROR the obj is read as the message text; for DELETE it is read as
				// a Result.
				String error = (String) msg.obj;
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				break;
			case DELETE:
				Result result = (Result) msg.obj;
				onDeleteResult(result);
			}
		};
	};
	private int pos;

	/**
	 * Code "1" means success, "0" shows a failure toast, and "-1" does nothing. On success it
	 * finds the deleted role by scanning perList for the roleid saved at confirm time; the last
	 * matching index wins. Example: perList [A, B, C] with position 2 (C in use); deleting A gives
	 * posi 0, the list becomes [B, C], and position drops to 1 so it still points at C.
	 */
	private void onDeleteResult(Result result) {
		String code = result.code;
		if (code.equals("1")) {
			Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
			List<Role> perList = MyApp.getInstance().perList;
			int posi = 0;
			for (int i = 0; i < perList.size(); i++) {
				Role info = perList.get(i);
				String rId = info.roleid;
				if (rId.equals(roleid)) {
					posi = i;
				}
			}
			MyApp.getInstance().perList.remove(posi);
			// The role in use keeps its place when a role listed before it is removed.
			if (posi < MyApp.getInstance().position) {
				MyApp.getInstance().position--;
			}
			// This is the same call bt_delete makes when entering delete mode, so the grid stays
			// in delete mode after the removal.
			myGridAdapter.toDelete(true);
		} else if (code.equals("0")) {
			Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
		} else if (code.equals("-1")) {

		}
	}

	/**
	 * On "com.login" this reveals the grid and buttons and loads the data, the same steps
	 * onCreateView takes when a uid is already set.
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			gridview.setVisibility(View.VISIBLE);
			bt_add.setVisibility(View.VISIBLE);
			bt_delete.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			initDate();
		}
	};
	/**
	 * Id of the role sent for deletion, written in the confirm click and read back in
	 * onDeleteResult, so only the latest pending delete is tracked.
	 */
	private String roleid;
	private int i;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		mView = inflater.inflate(R.layout.fragment_role, container, false);
		findView();

		// With an empty uid only the text view shows and initDate is not run, so myGridAdapter and
		// roleList stay unset until myReceiver calls initDate.
		if (!TextUtils.isEmpty(MyApp.getInstance().uid)) {
			gridview.setVisibility(View.VISIBLE);
			bt_add.setVisibility(View.VISIBLE);
			bt_delete.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			initDate();
		} else {
			gridview.setVisibility(View.GONE);
			bt_add.setVisibility(View.GONE);
			bt_delete.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}
		IntentFilter filter = new IntentFilter("com.login");
		// Registered on every onCreateView and unregistered in onDestroyView.
		mContext.registerReceiver(myReceiver, filter);

		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registrations in onCreateView and findView.
		mContext.unregisterReceiver(myReceiver);
		mContext.unregisterReceiver(receiver);
	}

	private void findView() {
		gridview = (GridView) mView.findViewById(R.id.gridview);
		bt_add = (Button) mView.findViewById(R.id.bt_add);
		bt_delete = (Button) mView.findViewById(R.id.bt_delete);

		textView = (TextView) mView.findViewById(R.id.textView);
		bt_add.setOnClickListener(this);
		bt_delete.setOnClickListener(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("change");
		// The "change" receiver is registered with each view and unregistered in onDestroyView.
		mContext.registerReceiver(receiver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_change:
			if (null != MyApp.getInstance().perList) {
				if (MyApp.getInstance().perList.size() == 1) {
					Toast.makeText(mContext, "当前只有一个角色，无法更换", Toast.LENGTH_SHORT)
							.show();
				} else {
					setButton(v);
				}
			}
			break;
		case R.id.bt_edit:
			setButton(v);
			break;
		case R.id.bt_delete:
			// Tapping toggles delete mode and swaps the button label.
			if (isEditMode) {
				bt_delete.setText("删除完成");
				isEditMode = false;
				myGridAdapter.toDelete(true);
			} else {
				bt_delete.setText("删除角色");
				isEditMode = true;
				myGridAdapter.toDelete(false);
			}
			break;
		case R.id.bt_add:
			// Compares for equality with Common.MAX_USERS before opening EditRoleActivity.
			if (roleList.size() == Common.MAX_USERS) {
				Toast.makeText(mContext, "只能添加8个角色", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent();
				// "add" true tells EditRoleActivity to create a role; editRole sends false
				// together with the "person" extra.
				intent.putExtra("add", true);
				intent.setClass(getActivity(), EditRoleActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Keeps at most one mode active. Tapping the active button again restores its label and white
	 * text, re-enables add and delete, and clears currentButton. Tapping another button disables
	 * add and delete, selects v, stores it and sets its cancel label; the delete case also
	 * switches the adapter's delete state.
	 */
	private void setButton(View v) {
		if (null != currentButton && currentButton.getId() == v.getId()) {

			if (v.getId() == R.id.bt_change) {
				((Button) v).setText("切换角色");
				((Button) v).setTextColor(Color.WHITE);

			} else if (v.getId() == R.id.bt_edit) {
				((Button) v).setText("编辑角色");
				((Button) v).setTextColor(Color.WHITE);
			} else if (v.getId() == R.id.bt_add) {
				((Button) v).setText("添加角色");
				((Button) v).setTextColor(Color.WHITE);
			} else if (v.getId() == R.id.bt_delete) {
				((Button) v).setText("删除角色");
				((Button) v).setTextColor(Color.WHITE);
				myGridAdapter.toDelete(false);
			}

			bt_add.setEnabled(true);

			bt_delete.setEnabled(true);
			v.setEnabled(true);
			v.setSelected(false);
			currentButton = null;
		} else {
			bt_add.setEnabled(false);
			bt_delete.setEnabled(false);
			v.setEnabled(true);
			v.setSelected(true);
			currentButton = v;
			if (v.getId() == R.id.bt_change) {
				((Button) v).setText("切换取消");
			} else if (v.getId() == R.id.bt_edit) {
				((Button) v).setText("编辑取消");
			} else if (v.getId() == R.id.bt_add) {
				((Button) v).setText("添加取消");
			} else if (v.getId() == R.id.bt_delete) {
				((Button) v).setText("删除取消");
				myGridAdapter.toDelete(true);
			}
		}
	}

	/**
	 * Builds a new adapter over perList every time it runs; it is called from onCreateView and
	 * from both receivers.
	 */
	private void initDate() {
		roleList = MyApp.getInstance().perList;
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		myGridAdapter = new GridAdapter(mContext, roleList);
		gridview.setAdapter(myGridAdapter);
		gridview.setFocusable(true);
		gridview.setClickable(true);
		// While the grid holds focus, the activity's side buttons are made unfocusable so they
		// cannot take focus away from it.
		gridview.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					LogUtil.e(TAG, "aaaafff");
					getActivity().findViewById(R.id.bt_test).setFocusable(false);
					getActivity().findViewById(R.id.bt_chart).setFocusable(false);
					getActivity().findViewById(R.id.ll_person).setFocusable(false);
					getActivity().findViewById(R.id.bt_help).setFocusable(false);
					getActivity().findViewById(R.id.bt_exit).setFocusable(false);
					getActivity().findViewById(R.id.bt_record).setFocusable(false);
					getActivity().findViewById(R.id.bt_buy).setFocusable(false);


				} else {

					LogUtil.e(TAG, "lllllllll");
				}
			}
		});

		gridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3) {
				LogUtil.e(TAG, "itempostion===" + position);
				current = position;
				// Read fresh on each tap, so a change of the active role elsewhere is honoured.
				final int positionInUse = MyApp.getInstance().position;
				// Both branches refuse the role in use; any other position is either deleted or
				// edited.
				if (!isEditMode) {// 删除域
					if (positionInUse == position) {
						Toast.makeText(mContext, "该角色正在使用，不能删除",
								Toast.LENGTH_SHORT).show();
					} else {
						deleteRole(position);
					}

				} else {
					if (positionInUse == position) {
						Toast.makeText(mContext, "该角色正在使用，不能编辑",
								Toast.LENGTH_SHORT).show();
					} else {// 进入编辑
						editRole(position);
					}
				}

			}
		});
	}

	/**
	 * 删除角色
	 * 
	 * @param position
	 */
	private void deleteRole(final int position) {
		// Checks against the role in use now, as the caller does.
		if (position == MyApp.getInstance().position) {
			Toast.makeText(mContext, "该角色正在使用，不能删除", Toast.LENGTH_SHORT).show();
		} else {
			// Keeps at least one role in the list.
			if (MyApp.getInstance().perList.size() == 1) {
				bt_add.setTextColor(Color.WHITE);
				Toast.makeText(mContext, "不能删除全部角色",
						Toast.LENGTH_SHORT).show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setMessage("确认删除该角色吗？");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {

								// Shown before the request; handleMessage dismisses it when the
								// reply or error arrives.
								progressDialog = CommonUtil.getInstance()
										.getDialog(mContext);
								progressDialog.show();
								// The role is looked up again when the user confirms, and its id
								// is kept in the roleid field for onDeleteResult.
								roleList = MyApp.getInstance().perList;
								Role role = roleList.get(position);
								roleid = role.roleid;
								String name = role.name;
								LogUtil.e(TAG, "roleid=" + roleid + " name="
										+ name);
								// The reply arrives asynchronously on handler with what set to
								// DELETE.
								DataRequest.getInstance().deleteRole(roleid,
										handler, DELETE);
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		}

	}

	/**
	 * 重新编辑角色
	 * 
	 * @param position
	 */
	private void editRole(final int position) {
		// RoleDialog supplies the title, message and the two buttons that are looked up by id
		// below.
		final Dialog dialog = new RoleDialog(getActivity(), R.style.RoleDialog);
		dialog.show();

		Window window = dialog.getWindow();
		// The window attributes are read and written back unchanged.
		WindowManager.LayoutParams lp = window.getAttributes();
		// 将属性设置给窗体
		window.setAttributes(lp);

		TextView dialog_title = (TextView) dialog.getWindow().findViewById(
				R.id.role_dialog_title);

		roleList = MyApp.getInstance().perList;
		dialog_title.setText("当前角色：" + roleList.get(position).name);

		TextView dialog_message = (TextView) dialog.getWindow().findViewById(
				R.id.dialog_message);
		dialog_message.setText("是否重新编辑？");

		Button dialog_bt_ok = (Button) dialog.getWindow().findViewById(
				R.id.dialog_button_ok);
		dialog_bt_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 重新编辑
				dialog.dismiss();
				// The role is fetched at OK time and passed as the "person" extra, which requires
				// Role to be Serializable or Parcelable for this putExtra to compile.
				Role personInfo = roleList.get(position);
				Intent intent = new Intent();
				intent.putExtra("person", personInfo);
				intent.putExtra("add", false);
				intent.setClass(getActivity(), EditRoleActivity.class);
				startActivity(intent);
			}
		});
		Button dialog_bt_cancle = (Button) dialog.getWindow().findViewById(
				R.id.dialog_button_cancle);
		dialog_bt_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 切换角色
	 * 
	 * @param position
	 */
	private void changeRole(final int position) {
		// currentRole is updated as soon as the dialog opens, while MyApp.position changes only on
		// OK. Example: with currentRole 0, tapping 2 opens the dialog and sets currentRole to 2;
		// OK then sets position to 2, clears allList and sends the "login" broadcast.
		if (position != currentRole) {
			currentRole = position;
			final Dialog dialog = new RoleDialog(getActivity(),
					R.style.RoleDialog);
			dialog.show();

			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setAttributes(lp);

			TextView dialog_title = (TextView) dialog.getWindow().findViewById(
					R.id.role_dialog_title);
			dialog_title.setText("切换角色：" + roleList.get(position).name);

			TextView dialog_message = (TextView) dialog.getWindow()
					.findViewById(R.id.dialog_message);
			dialog_message.setText("是否进入测量？");

			Button dialog_bt_ok = (Button) dialog.getWindow().findViewById(
					R.id.dialog_button_ok);
			dialog_bt_ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					MyApp.getInstance().position = currentRole;
					// allList is emptied before the broadcast goes out.
					MyApp.getInstance().allList.clear();
					dialog.dismiss();

					Intent intent = new Intent();
					intent.setAction("login");
					getActivity().sendBroadcast(intent);
				}
			});
			Button dialog_bt_cancle = (Button) dialog.getWindow().findViewById(
					R.id.dialog_button_cancle);
			dialog_bt_cancle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Reloads the grid on "change"; the action check repeats the filter set up in findView.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {
				// 加载数据
				initDate();
			}
		}
	};

}
