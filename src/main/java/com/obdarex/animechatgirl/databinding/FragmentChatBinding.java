/*
 * Holds typed references to the required views of the fragment_chat layout, including two included
 * toolbar layouts wrapped in their own binding objects. Callers get an instance from inflate,
 * which inflates the layout, optionally adds it to a parent and then delegates, or from bind when
 * the view tree already exists. bind resolves twenty-four children by id in declaration order and
 * builds the object only when none is missing. The first absent id aborts the bind with an
 * exception, so a partly filled binding is never returned. Every field is final and set once in
 * the private constructor.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animConfetti;

  @NonNull
  public final LottieAnimationView animationTypingChat;

  @NonNull
  public final LinearLayout btnGalleryChat;

  @NonNull
  public final ImageView btnSendChat;

  @NonNull
  public final ConstraintLayout chatHeader;

  @NonNull
  public final LinearLayout containerMessagesCount;

  @NonNull
  public final EditText etInputChat;

  /**
   * A Guideline is a ConstraintLayout positioning helper; it is found and held like any other
   * view.
   */
  @NonNull
  public final Guideline guideline90Chat;

  @NonNull
  public final ConstraintLayout itemStatus;

  @NonNull
  public final ShapeableImageView ivAvatarChat;

  @NonNull
  public final LinearLayout levelLayout;

  /**
   * Typed as SeekBar, so progress and maximum are set through the ProgressBar methods it inherits.
   */
  @NonNull
  public final SeekBar pbLevel;

  @NonNull
  public final LinearLayout previousScreenChat;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Both toolbar includes are held as binding objects. Their inner views are fields of those
   * objects, and each include root comes from that object's getRoot.
   */
  @NonNull
  public final ItemToolbarCoinsBinding toolbarBtnOpenShop;

  @NonNull
  public final ItemToolbarPremiumBinding toolbarBtnPremium;

  /**
   * Held as a plain View, as is view2, so only View methods apply unless the caller casts.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvCountFreeMessagesChat;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNameChat;

  @NonNull
  public final TextView tvStatusChat;

  @NonNull
  public final ImageView tvStatusChatCircle;

  @NonNull
  public final TextView tvTypingChat;

  @NonNull
  public final View view2;

  /**
   * Private; bind is its only caller and calls it only after every lookup has returned non-null.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animConfetti,
      @NonNull LottieAnimationView animationTypingChat, @NonNull LinearLayout btnGalleryChat,
      @NonNull ImageView btnSendChat, @NonNull ConstraintLayout chatHeader,
      @NonNull LinearLayout containerMessagesCount, @NonNull EditText etInputChat,
      @NonNull Guideline guideline90Chat, @NonNull ConstraintLayout itemStatus,
      @NonNull ShapeableImageView ivAvatarChat, @NonNull LinearLayout levelLayout,
      @NonNull SeekBar pbLevel, @NonNull LinearLayout previousScreenChat,
      @NonNull RecyclerView rvChat, @NonNull ItemToolbarCoinsBinding toolbarBtnOpenShop,
      @NonNull ItemToolbarPremiumBinding toolbarBtnPremium, @NonNull View toolbarDivider,
      @NonNull TextView tvCountFreeMessagesChat, @NonNull TextView tvLevel,
      @NonNull TextView tvNameChat, @NonNull TextView tvStatusChat,
      @NonNull ImageView tvStatusChatCircle, @NonNull TextView tvTypingChat, @NonNull View view2) {
    this.rootView = rootView;
    this.animConfetti = animConfetti;
    this.animationTypingChat = animationTypingChat;
    this.btnGalleryChat = btnGalleryChat;
    this.btnSendChat = btnSendChat;
    this.chatHeader = chatHeader;
    this.containerMessagesCount = containerMessagesCount;
    this.etInputChat = etInputChat;
    this.guideline90Chat = guideline90Chat;
    this.itemStatus = itemStatus;
    this.ivAvatarChat = ivAvatarChat;
    this.levelLayout = levelLayout;
    this.pbLevel = pbLevel;
    this.previousScreenChat = previousScreenChat;
    this.rvChat = rvChat;
    this.toolbarBtnOpenShop = toolbarBtnOpenShop;
    this.toolbarBtnPremium = toolbarBtnPremium;
    this.toolbarDivider = toolbarDivider;
    this.tvCountFreeMessagesChat = tvCountFreeMessagesChat;
    this.tvLevel = tvLevel;
    this.tvNameChat = tvNameChat;
    this.tvStatusChat = tvStatusChat;
    this.tvStatusChatCircle = tvStatusChatCircle;
    this.tvTypingChat = tvTypingChat;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps the returned value the inflated root, which
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Any null lookup breaks out of this block and skips the return. Example: if animConfetti and
    // animationTypingChat are present but btnGalleryChat is absent, id holds R.id.btnGalleryChat
    // when control leaves the block.
    missingId: {
      id = R.id.animConfetti;
      // findChildViewById returns its result through an unchecked generic cast. A view of a
      // different class under this id therefore raises ClassCastException at this assignment
      // rather than returning null.
      LottieAnimationView animConfetti = ViewBindings.findChildViewById(rootView, id);
      if (animConfetti == null) {
        break missingId;
      }

      id = R.id.animationTypingChat;
      LottieAnimationView animationTypingChat = ViewBindings.findChildViewById(rootView, id);
      if (animationTypingChat == null) {
        break missingId;
      }

      id = R.id.btnGalleryChat;
      LinearLayout btnGalleryChat = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryChat == null) {
        break missingId;
      }

      id = R.id.btnSendChat;
      ImageView btnSendChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.chat_header;
      ConstraintLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }

      id = R.id.containerMessagesCount;
      LinearLayout containerMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (containerMessagesCount == null) {
        break missingId;
      }

      id = R.id.etInputChat;
      EditText etInputChat = ViewBindings.findChildViewById(rootView, id);
      if (etInputChat == null) {
        break missingId;
      }

      id = R.id.guideline90Chat;
      Guideline guideline90Chat = ViewBindings.findChildViewById(rootView, id);
      if (guideline90Chat == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      ConstraintLayout itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.ivAvatarChat;
      ShapeableImageView ivAvatarChat = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChat == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      SeekBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.previousScreenChat;
      LinearLayout previousScreenChat = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenChat == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolbarBtnOpenShop;
      View toolbarBtnOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnOpenShop == null) {
        break missingId;
      }
      // The nested bind validates the coins toolbar's own children and may throw with that
      // layout's missing id before the later lookups here run.
      ItemToolbarCoinsBinding binding_toolbarBtnOpenShop = ItemToolbarCoinsBinding.bind(toolbarBtnOpenShop);

      id = R.id.toolbarBtnPremium;
      View toolbarBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnPremium == null) {
        break missingId;
      }
      // Same two-step pattern as the coins include: the include root is found first, then its
      // children are bound.
      ItemToolbarPremiumBinding binding_toolbarBtnPremium = ItemToolbarPremiumBinding.bind(toolbarBtnPremium);

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tvCountFreeMessagesChat;
      TextView tvCountFreeMessagesChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFreeMessagesChat == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNameChat;
      TextView tvNameChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChat == null) {
        break missingId;
      }

      id = R.id.tvStatusChat;
      TextView tvStatusChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChat == null) {
        break missingId;
      }

      id = R.id.tvStatusChatCircle;
      ImageView tvStatusChatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChatCircle == null) {
        break missingId;
      }

      id = R.id.tvTypingChat;
      TextView tvTypingChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingChat == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the two include bindings are passed in
      // place of their raw views.
      return new FragmentChatBinding((ConstraintLayout) rootView, animConfetti, animationTypingChat,
          btnGalleryChat, btnSendChat, chatHeader, containerMessagesCount, etInputChat,
          guideline90Chat, itemStatus, ivAvatarChat, levelLayout, pbLevel, previousScreenChat,
          rvChat, binding_toolbarBtnOpenShop, binding_toolbarBtnPremium, toolbarDivider,
          tvCountFreeMessagesChat, tvLevel, tvNameChat, tvStatusChat, tvStatusChatCircle,
          tvTypingChat, view2);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message. The
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
