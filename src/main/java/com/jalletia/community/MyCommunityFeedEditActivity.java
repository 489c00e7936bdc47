package com.jalletia.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.jalletia.activity.MyDoubleKeyBackActivity;
import com.jalletia.util.ImagePathPicker;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiBorad;
import com.jalletia.util.UMEmojiEditText;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.image.ImageUploader;
import com.umeng.comm.core.imagepicker.ImagePicker;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.ImagePickerManager;
import com.umeng.comm.core.sdkmanager.ImageUploaderManager;
import com.umeng.comm.core.utils.DeviceUtils;
import com.umeng.comm.ui.adapters.u_2;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityFeedEditActivity extends MyDoubleKeyBackActivity
{

	public static final int REQUEST_PICK_IMAGE = 1;

	String topicId;
	String topicName;
	CommunitySDK sdk;
	FeedEditView editView;
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setExitPrompt("再按一次退出编辑页");
		sdk = CommunityFactory.getCommSDK(this);
		Bundle bundle = getIntent().getExtras();
		// The topic id and topic name arrive under the same id/type keys that MyCommunityActivity
		// writes.
		topicId = bundle.getString(UiUtils.getString(R.string.id));
		topicName = bundle.getString(UiUtils.getString(R.string.type));
		editView = new FeedEditView(this);
		setContentView(editView);
		addIconButton(R.drawable.finish, new PostClickListener(this));
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The edit view handles the result before the base class sees it.
		editView.handleResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Recomputed on each key event, so double-back confirmation applies only while there is
		// unsaved input.
		setDoubleBackEnabled(editView.hasContent());
		return super.dispatchKeyEvent(event);
	}

	public static class EditView extends MyLinearLayout
	{
		public static class EditDraft
		{
			public String title, content;
			public ArrayList<String> imagePaths;
			public long timestamp;
			public EditDraft() {
				imagePaths = new ArrayList<String>();
			}
		}

		public static interface DraftValidator
		{
			boolean validate(EditDraft draft);
		}

		Activity activity;
		public EditView(Activity activity)
		{
			super(activity);
			this.activity = activity;
			imagePicker = new ImagePathPicker(activity);
			inflateLayout(R.layout.my_community_feed_edit);
			emojiBoard = (UMEmojiBorad) findViewById(R.id.emoji_board);
			progressBar = findViewById(R.id.post_feed_progress_bar);

			DraftTextWatcher textWatcher = new DraftTextWatcher(this);
			titleInput = (UMEmojiEditText) findViewById(R.id.title);
			titleInput.setTextWatcher(textWatcher);
			titleInput.setOnFocusChangeListener(new TitleFocusListener(this));

			contentInput = (UMEmojiEditText) findViewById(R.id.content);
			contentInput.setTextWatcher(textWatcher);
			contentInput.setOnFocusChangeListener(new ContentFocusListener(this));

			emojiButton = (ImageButton) findViewById(R.id.emoji);
			emojiButton.setOnClickListener(new EmojiClickListener(this));

			takePhotoButton = (ImageButton) findViewById(R.id.take_photo);
			takePhotoButton.setOnClickListener(new CameraClickListener(this));

			pickPhotoButton = (ImageButton) findViewById(R.id.pick_photo);
			pickPhotoButton.setOnClickListener(new GalleryClickListener(this));

			imageAdapter = new u_2(getContext());
			// The list always ends with the "add_image_path_sample" placeholder (the add cell)
			// while fewer than 9 images are chosen. hasContent therefore treats a count above 1 as
			// having images.
			imageAdapter.d().add("add_image_path_sample");
			imageGrid = (GridView) findViewById(R.id.image_grid_view);
			imageGrid.setSelector(UiUtils.getDrawable(R.drawable.transparent));
			imageGrid.setAdapter(imageAdapter);
			imageGrid.setOnItemClickListener(new ImageGridClickListener(this));
		}

		boolean sending = false;
		UMEmojiBorad emojiBoard;
		View progressBar;
		UMEmojiEditText titleInput, contentInput;
		ImageButton emojiButton, takePhotoButton, pickPhotoButton;
		u_2 imageAdapter;
		GridView imageGrid;
		ImagePathPicker imagePicker;

		public boolean hasContent()
		{
			return !StringUtils.isEmpty(titleInput.getText().toString()) ||
					!StringUtils.isEmpty(contentInput.getText().toString()) ||
					imageAdapter.getCount()>1;
		}

		void jumpToPicker()
		{
			ImagePicker pickerSDK = ImagePickerManager.getInstance()
					.getCurrentSDK();
			// The adapter's live list, placeholder included, is passed as the current selection.
			pickerSDK.jumpToPickImagesPage(activity, (ArrayList<String>) imageAdapter.d());
		}

		public void setImagePaths(List<String> imagePaths)
		{
			// The placeholder is appended to the caller's list itself before the adapter takes it.
			imageAdapter.d().clear();
			appendPlaceholder(imagePaths);
			imageAdapter.b(imagePaths);
		}

		protected void onImagePicked(int requestCode)
		{
			// Only request code 123 carries a single picked path. The placeholder is removed
			// first, so a full grid of 9 stays without it. Example: 8 images plus a pick gives 9
			// and no add cell.
			if (requestCode == 123)
			{
				String pickedPath = imagePicker.getPickedPath();
				List<String> imagePaths = imageAdapter.d();
				imagePaths.remove("add_image_path_sample");
				if (imagePaths.size() < 9) {
					imagePaths.add(pickedPath);
					appendPlaceholder(imagePaths);
				} else {
					ToastUtils.show(getContext(),
							UiUtils.getString(R.string.umeng_comm_image_overflow));
				}
				imageAdapter.notifyDataSetChanged();
			}
		}

		// The placeholder entry stays at the end while fewer than 9 images are chosen
		private void appendPlaceholder(List<String> imagePaths)
		{
			if (imagePaths.size() < 9) {
				imagePaths.add("add_image_path_sample");
			}
		}

		/**
		 * Restores the add cell that buildDraft removed, if room remains.
		 */
		private void ensurePlaceholder()
		{
			if (imageAdapter.getCount()<9) {
				imageAdapter.c("add_image_path_sample");
			}
		}

		/**
		 * Ignored while a send is in progress or without a validator. Inputs are cleared only when
		 * validation passes; on failure the removed placeholder is put back.
		 */
		public void submit(DraftValidator validator)
		{
			if(sending || validator==null) {
				return;
			}
			EditDraft draft = buildDraft();
			if (validator.validate(draft)) {
				UiUtils.clearEditText(titleInput);
				UiUtils.clearEditText(contentInput);
			} else {
				ensurePlaceholder();
			}
		}

		/**
		 * true shows the progress bar and marks sending, which blocks submit.
		 */
		void setSending(boolean isSending)
		{
			UiUtils.setVisible(progressBar, isSending);
			sending = isSending;
		}

		public void handleResult(int requestCode, int resultCode, Intent data)
		{
			// Only RESULT_OK is handled. A picker result replaces the whole image list before the
			// single-path check.
			if (resultCode == Activity.RESULT_OK)
			{
				if (requestCode == Constants.PICK_IMAGE_REQ_CODE && data != null && data.getExtras() != null)
				{
					ImagePicker imagePickSDK = ImagePickerManager.getInstance().getCurrentSDK();
					setImagePaths(imagePickSDK.parsePickedImageList(data));
				}
				onImagePicked(requestCode);
				UiUtils.hideKeyboard(getContext());
			}
		}

		protected EditDraft buildDraft()
		{
			EditDraft draft = new EditDraft();
			draft.timestamp = System.currentTimeMillis();
			draft.title = titleInput.getText().toString().trim();
			draft.content = contentInput.getText().toString().trim();
			// Side effect: the placeholder is removed from the adapter's list, so the draft holds
			// only real paths.
			imageAdapter.d().remove("add_image_path_sample");
			draft.imagePaths.addAll(imageAdapter.d());
			return draft;
		}
	}

	class FeedEditView extends EditView
	{

		public FeedEditView(Activity activity)
		{
			super(activity);
		}

		public void post()
		{
			submit(new FeedDraftValidator(this));
		}

		/**
		 * Returns null, after a toast, when the trimmed title is empty or the trimmed content is
		 * under 5 characters (e.g. "abcd" is rejected).
		 */
		protected FeedItem toFeedItem(EditDraft draft)
		{
			FeedItem feedItem = null;
			if (draft.title.length() == 0) {
				ToastUtils.show(getContext(), "标题不能为空...");
			} else {
				if (draft.content.length() < 5) {
					ToastUtils.show(getContext(), "内容不能太短...");
				} else {
					feedItem = new FeedItem();
					feedItem.text = draft.content;
					// The title travels in customField; text holds only the body.
					feedItem.customField = draft.title;
					Topic topic = new Topic();
					topic.id = topicId;
					topic.name = topicName;
					feedItem.topics.add(topic);

					feedItem.creator = CommConfig.getConfig().loginedUser;
					// Admin creators post with type 1, everyone else with type 0.
					feedItem.type = (feedItem.creator.permisson == CommUser.Permisson.ADMIN) ? 1 : 0;
					for (String pickedPath : draft.imagePaths)
					{
						feedItem.imageUrls.add(new ImageItem("", "", pickedPath));
					}
				}
			}
			return feedItem;
		}
	}

	/**
	 * Images upload off the main thread; the feed is posted from onPostExecute on the main thread.
	 */
	abstract class FeedPostTask extends AsyncTask<Void, Void, Boolean> {
		FeedItem feed;
		ImageUploader imageUploader;
		List<ImageItem> uploadedImages;

		public FeedPostTask(FeedItem feed) {
			imageUploader = ImageUploaderManager.getInstance().getCurrentSDK();
			uploadedImages = new ArrayList<ImageItem>();
			this.feed = feed;
		}

		public abstract void onStart();
		public abstract void onFinish(boolean isSuccess);

		@Override protected void onPreExecute() {
			onStart();
		}

		@Override protected Boolean doInBackground(Void... params) {
			return uploadImages(feed.imageUrls);
		}

		@Override protected void onPostExecute(Boolean success) {
			onUploadDone(success);
		}

		private List<String> toLocalPaths(List<ImageItem> images)
		{
			List<String> localPaths = new ArrayList<String>(images.size());
			for (ImageItem imageItem : images)
			{
				Uri uri = Uri.parse(imageItem.originImageUrl);
				localPaths.add(uri.getPath());
			}
			return localPaths;
		}

		/**
		 * Succeeds only with a network and when every image uploads. Example: 3 picked, 2 returned
		 * gives false. An empty list with a network counts as success.
		 */
		private boolean uploadImages(List<ImageItem> imageUrlList) {
			boolean isSuccess = false;
			if (DeviceUtils.isNetworkAvailable(MyCommunityFeedEditActivity.this)) {
				List<String> localPaths = toLocalPaths(imageUrlList);
				uploadedImages = imageUploader.upload(localPaths);
				if (imageUrlList.size() == uploadedImages.size()) {
					isSuccess = true;
				}
			} else {
				isSuccess = false;
			}
			return isSuccess;
		}

		protected void onUploadDone(Boolean result) {
			// Local image items are replaced by the uploaded ones before posting. On failure
			// nothing is posted and onFinish(false) runs.
			if (result == true) {
				feed.imageUrls.clear();
				feed.imageUrls.addAll(uploadedImages);
				sdk.postFeed(feed, new FeedPostCallback(this));
			} else {
				onFinish(false);
			}
		}
	}
}
