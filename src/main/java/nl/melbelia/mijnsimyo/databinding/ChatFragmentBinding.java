/*
 * Gives typed access to the twelve views of the chat layout, among them the message, entry,
 * upload, welcome and ended areas. Instances come only from the static inflate and bind methods.
 * These pass the default DataBindingComponent to ViewDataBinding, which creates the concrete
 * binding and gives the found views to the protected constructor. Callers then reach every view
 * through the final public fields, with no findViewById and no casts.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.chat.ChatContainerView;
import nl.melbelia.mijnsimyo.view.chat.ChatTextEntryView;
import nl.melbelia.mijnsimyo.view.chat.ChatUploadView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.LineDividerView;

/**
 * Abstract data-binding base for R.layout.chat_fragment, with ChatFragmentBindingImpl as the
 * concrete class. The views come in alphabetical field order, which is also the order of the
 * constructor arguments.
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {
  /**
   * One of three LinearLayout fields; they differ only by name, so the right field must be chosen
   * by its layout id.
   */
  @NonNull
  public final LinearLayout chatEndedContainer;

  @NonNull
  public final LineDividerView chatEndedDivider;

  @NonNull
  public final LinearLayout chatEntryContainer;

  /**
   * Typed as the app's own ChatContainerView, so its methods can be called without a cast.
   */
  @NonNull
  public final ChatContainerView chatMessagesContainer;

  @NonNull
  public final ChatTextEntryView chatTextEntry;

  @NonNull
  public final ChatUploadView chatUpload;

  @NonNull
  public final LinearLayout chatWelcomeContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as ReliefButton rather than a plain Button, so its own methods stay reachable.
   */
  @NonNull
  public final ReliefButton restartButton;

  @NonNull
  public final CustomFontTextView restartMessage;

  /**
   * The two bubble text views share the type CustomFontTextView with restartMessage.
   */
  @NonNull
  public final CustomFontTextView viewChatBubbleSender;

  @NonNull
  public final CustomFontTextView viewChatBubbleText;

  /**
   * Views are assigned to fields by position. Swapping two of the LinearLayout or two of the
   * CustomFontTextView parameters would still compile but would wire the wrong views.
   */
  protected ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatEndedContainer, LineDividerView chatEndedDivider,
      LinearLayout chatEntryContainer, ChatContainerView chatMessagesContainer,
      ChatTextEntryView chatTextEntry, ChatUploadView chatUpload,
      LinearLayout chatWelcomeContainer, ImageView closeButton, ReliefButton restartButton,
      CustomFontTextView restartMessage, CustomFontTextView viewChatBubbleSender,
      CustomFontTextView viewChatBubbleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEndedContainer = chatEndedContainer;
    this.chatEndedDivider = chatEndedDivider;
    this.chatEntryContainer = chatEntryContainer;
    this.chatMessagesContainer = chatMessagesContainer;
    this.chatTextEntry = chatTextEntry;
    this.chatUpload = chatUpload;
    this.chatWelcomeContainer = chatWelcomeContainer;
    this.closeButton = closeButton;
    this.restartButton = restartButton;
    this.restartMessage = restartMessage;
    this.viewChatBubbleSender = viewChatBubbleSender;
    this.viewChatBubbleText = viewChatBubbleText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_fragment and returns the binding Data Binding creates
    // for it, typed by the call's type argument.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout parameters until a container takes it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null root and no attaching.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating the layout again.
   */
  public static ChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.chat_fragment.
    return (ChatFragmentBinding)bind(component, view, R.layout.chat_fragment);
  }
}
