/*
 * A vertically stacked account tile: three equal weighted spaces surround a container that holds
 * an avatar with a remove icon at its top-right corner, followed by a one-line name. Assigning
 * `account` fills in the name and then either a loaded picture or an avatar id on the AvatarView,
 * while `isAddingButton` turns the tile into an add-account button instead. A click selects the
 * tile and reports through `onSelectEvent`. `inEditMode` wobbles the container and shows the
 * remove icon, whose click goes to `onRemoveClickListener`. Edit mode and selection both read
 * `isAddingButton` when they run, so set it first.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class LoginAccountView : LinearLayout, TrackableObject {
  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
      : super(context, attrs, defStyle) {
    // With only secondary constructors, the property initializers and init block run before this
    // body, so the child views already exist when the XML name is written into them.
    applyAttributes(attrs, defStyle)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int)
      : super(context, attrs, defStyle, defStyleRes) {
    applyAttributes(attrs, defStyle)
  }

  private val profileContainer: RelativeLayout = RelativeLayout(context)
  private val removeIconView: AppCompatImageView = AppCompatImageView(context)
  private val avatarView: AvatarView = AvatarView(context)
  private val profileNameView: CustomTextView = CustomTextView(context)
  /**
   * Swings the container between -5 and +5 degrees around its centre, taking 300 ms per sweep and
   * reversing forever, which makes the tile wobble while editing.
   */
  private val animation: RotateAnimation = RotateAnimation(
    -ANIMATION_ANGLE, ANIMATION_ANGLE,
    Animation.RELATIVE_TO_SELF, 0.5f,
    Animation.RELATIVE_TO_SELF, 0.5f).apply {
    interpolator = LinearInterpolator()
    duration = ANIMATION_DURATION
    repeatCount = Animation.INFINITE
    repeatMode = Animation.REVERSE
    fillAfter = false
  }

  init {
    isClickable = true
    orientation = VERTICAL
    setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
    // Lets children such as the rotating profile container draw past their bounds instead of being
    // cut off.
    clipChildren = false
    clipToPadding = false

    val topSpace = Space(getContext())
    // Each of the three zero-height spaces has weight 1, so they split the leftover height equally
    // above, between and below the avatar and the name.
    topSpace.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f)
    topSpace.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    addView(topSpace)

    profileContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT)
    profileContainer.isFocusable = false

    avatarView.layoutParams = LayoutParams(72.toPx(), 72.toPx())
    avatarView.style = AvatarView.Style.Inverted
    avatarView.underlayColor = ContextCompat.getColor(profileContainer.context, R.color.transparent_color)
    avatarView.borderColor = ContextCompat.getColor(profileContainer.context,
        R.color.purple_sereneLavender)
    avatarView.selectedUnderlayColor = ContextCompat.getColor(profileContainer.context,
        R.color.white)
    avatarView.selectedBorderColor = ContextCompat.getColor(profileContainer.context,
        R.color.white)
    avatarView.avatarInset = 13.toPx()
    avatarView.isFocusable = false
    profileContainer.addView(avatarView)

    // The 26 dp icon is pinned to the right edge, and its -4 dp margins push it up and right so it
    // sits over the corner.
    val iconLayoutParams = RelativeLayout.LayoutParams(26.toPx(), 26.toPx())
    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
    iconLayoutParams.topMargin = -4.toPx()
    iconLayoutParams.rightMargin = -4.toPx()
    removeIconView.layoutParams = iconLayoutParams
    removeIconView.setPadding(3.toPx(), 3.toPx(), 3.toPx(), 3.toPx())
    val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(removeIconView.context, R.drawable.circle_frame)!!)
    DrawableCompat.setTint(drawable, ContextCompat.getColor(removeIconView.context, R.color.Primary))
    removeIconView.background = drawable
    removeIconView.setImageResource(R.drawable.icon_close_outline)
    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when edit
    // mode toggles it.
    removeIconView.visibility = View.INVISIBLE
    removeIconView.isFocusable = true
    profileContainer.addView(removeIconView)
    addView(profileContainer)

    val middleSpace = Space(context)
    middleSpace.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f)
    middleSpace.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    addView(middleSpace)

    profileNameView.typeface = AppFonts.hafferSemiBold
    profileNameView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT)
    profileNameView.gravity = Gravity.CENTER_HORIZONTAL
    profileNameView.maxLines = 1
    profileNameView.ellipsize = TextUtils.TruncateAt.END
    profileNameView.setTextColor(ContextCompat.getColor(profileNameView.context,
        R.color.TextInverted))
    profileNameView.isFocusable = false
    addView(profileNameView)

    val bottomSpace = Space(context)
    bottomSpace.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f)
    bottomSpace.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    addView(bottomSpace)

    // isScreenReaderFocusable only exists from API 28, so older devices rely on isFocusable alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      isScreenReaderFocusable = true
    }
    isFocusable = true
  }

  var account: Account? = null
    set(account) {
      field = account
      // Falls back to firstName when userName is null or empty: userName "" with firstName "Ann"
      // shows "Ann". A null account clears the name.
      profileName = if (account?.userName.isNullOrEmpty()) account?.firstName else account?.userName
      if (account?.hasCustomPicture() == true) {
        // The customPicture and avatarId setters also set the border: transparent for a picture,
        // lavender for an avatar.
        customPicture = Utils.getUserProfileImage(context, account?.pictureURI)
      } else {
        // An account without an avatar id gets the "generic" avatar.
        avatarId = if (account?.avatarId.isNullOrEmpty()) "generic" else account?.avatarId
      }
    }

  /**
   * Only setting true changes the visuals, giving a tinted add icon with 22 dp padding. Setting
   * false just stores the flag.
   */
  var isAddingButton = false
    set(isAddingButton) {
      field = isAddingButton
      if (isAddingButton) {
        val addAccountIconTintColor = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.purple_sereneLavender),
            PorterDuff.Mode.SRC_IN)
        // mutate() keeps the colour filter from reaching other drawables that share this
        // resource's state.
        val drawable = ContextCompat.getDrawable(context, ADD_ACCOUNT_ICON)?.mutate()
        drawable?.colorFilter = addAccountIconTintColor
        avatarView.drawable = drawable
        avatarView.underlayColor = ContextCompat.getColor(avatarView.context,
            R.color.transparent_color)
        avatarView.setPadding(22.toPx(), 22.toPx(), 22.toPx(), 22.toPx())
      }
    }

  var profileName: CharSequence?
    get() = profileNameView.text
    set(name) {
      profileNameView.text = name
    }

  var customPicture: Bitmap? = null
    set(picture) {
      field = picture
      avatarView.borderColor = ContextCompat.getColor(context, R.color.transparent_color)
      avatarView.picture = customPicture
    }

  var avatarId: String? = null
    set(id) {
      field = id
      avatarView.borderColor = ContextCompat.getColor(context, R.color.purple_sereneLavender)
      avatarView.avatarId = avatarId
    }

  /**
   * Called from performClick with this tile and its current account.
   */
  var onSelectEvent: ((sender: LoginAccountView, account: Account?) -> Unit)? = null

  /**
   * Has no effect on an add button, which never wobbles or shows the remove icon.
   */
  var inEditMode = false
    set(inEditMode) {
      field = inEditMode
      if (!isAddingButton) {
        if (inEditMode) {
          startAnimation()
          removeIconView.visibility = View.VISIBLE
        } else {
          stopAnimation()
          removeIconView.visibility = View.INVISIBLE
        }
      }
    }

  var onRemoveClickListener: ((sender: LoginAccountView, account: Account?) -> Unit)? = null
    set(value) {
      field = value
      // The click reads the listener and `account` at click time, so later changes to either are
      // picked up.
      removeIconView.setOnClickListener {
        onRemoveClickListener?.invoke(this, account)
      }
    }

  override var trackingIdentifier: String? = null

  override val type: TrackableObject.Type = TrackableObject.Type.Button

  /**
   * Styleable index 1 holds the tracking id and index 0 the name. The array is recycled in
   * finally, even when reading it throws.
   */
  private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
    if (attrs != null) {
      val ta: TypedArray = context.obtainStyledAttributes(attrs,
          R.styleable.LoginAccountView, defStyle, 0)
      try {
        trackingIdentifier = ta.getString(1)
        profileName = ta.getString(0)
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        ta.recycle()
      }
    }
  }

  /**
   * A selected tile shows the Normal avatar style and an unselected one the Inverted style. An add
   * button's avatar ignores selection.
   */
  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    if (isAddingButton) return
    avatarView.isSelected = isSelected
    avatarView.style = if (isSelected) AvatarView.Style.Normal else AvatarView.Style.Inverted
  }

  /**
   * Only an unselected tile reacts. An add button never becomes selected, so every click on it
   * fires onSelectEvent. A normal tile fires once, then ignores clicks until it is deselected.
   */
  override fun performClick(): Boolean {
    val handled = super.performClick()
    if (!isSelected) {
      isSelected = !isAddingButton
      onSelectEvent?.invoke(this, account)
    }
    return handled
  }

  fun startAnimation() = profileContainer.startAnimation(animation)
  fun stopAnimation() = profileContainer.clearAnimation()

  companion object {
    private const val ANIMATION_DURATION = 300L
    private const val ANIMATION_ANGLE = 5f

    private val ADD_ACCOUNT_BGR_COLOR = R.color.PrimaryLight
    private val ADD_ACCOUNT_ICON = R.drawable.icon_append_large
  }
}
