/*
 * Inflates the card in-app message layout, looks up its views, and fills them from the bound
 * message when that message is of the CARD type. getImageView, getClickListener and getRootView
 * return fields that only inflateCard sets, so they return null before it runs. Button click
 * listeners come from the map passed in, keyed by each button's action object, and the dismiss
 * listener goes to the card root.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.R;
import com.google.firebase.inappmessaging.display.internal.layout.FiamCardView;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.HashMap;

public final class CardViewRenderer extends MessageBindingWrapper {
    public Button primaryButton;
    public Button secondaryButton;
    public ScrollView bodyScroll;
    public FiamCardView cardRoot;
    public ContentRootLayout cardContentRoot;
    public ImageView imageView;
    public TextView messageTitle;
    public TextView messageBody;
    public ClickActionListener dismissListener;
    public GlobalLayoutListener cardView;
    public CardMessageModel cardMessage;

    public CardViewRenderer(
            DialogConfig dialogConfig,
            LayoutInflater layoutInflater,
            FirebaseMessageBase firebaseMessageBase) 
    {
        super(dialogConfig, layoutInflater, firebaseMessageBase);

    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener inflateCard(
            HashMap map, ClickActionListener clickAction) {
        
        // Inflated with a null parent, so the layout is not attached to any view group here.
        View view = inflater.inflate(R.layout.card, 
                null);

        bodyScroll = view.findViewById(R.id.body_scroll);
        primaryButton = view.findViewById(R.id.primary_button);
        secondaryButton = view.findViewById(R.id.secondary_button);
        imageView = view.findViewById(R.id.image_view);
        messageBody = view.findViewById(R.id.message_body);
        messageTitle = view.findViewById(R.id.message_title);
        cardRoot = view.findViewById(R.id.card_root);
        cardContentRoot = view.findViewById(R.id.card_content_root);

        FirebaseMessageBase firebaseMessageBase = message;

        // For any other message type the views are looked up but left as the layout defines them,
        // and no listener is stored.
        if (firebaseMessageBase.messageType.equals(MessageType.CARD)) {
            CardMessageModel cardMessage = (CardMessageModel) firebaseMessageBase;
            Action action = cardMessage.title;
            this.cardMessage = cardMessage;

            // The title is always shown; Color.parseColor throws IllegalArgumentException if
            // hexColor is not a parsable color string.
            messageTitle.setText(action.text);
            messageTitle.setTextColor(Color.parseColor(action.hexColor));

            Action action1 = cardMessage.body;
            // The body scroll and text are hidden together when there is no body or its text is
            // null, and shown together otherwise.
            if (action1 == null || action1.text == null) {
                bodyScroll.setVisibility(View.GONE);
                messageBody.setVisibility(View.GONE);
            } else {
                bodyScroll.setVisibility(View.VISIBLE);
                messageBody.setVisibility(View.VISIBLE);
                messageBody.setText(action1.text);
                messageBody.setTextColor(Color.parseColor(action1.hexColor));
            }

            // The image view is shown if either orientation has an image, so a card with only a
            // portrait image still shows it.
            if (this.cardMessage.portraitImage == null &&
                    this.cardMessage.landscapeImage == null) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            ImageData imageData = this.cardMessage.primaryAction;
            ImageData imageData1 = this.cardMessage.secondaryAction;

            // The primary action is read without a null check and its button is always made
            // visible; its click listener is whatever the map holds for that action, possibly
            // null.
            MessageBindingWrapper.bindButton(primaryButton, imageData.button);
            Button button3 = primaryButton;
            View.OnClickListener onClickListener = (View.OnClickListener) map.get(
                    imageData);
            if (button3 != null) {
                button3.setOnClickListener(onClickListener);
            }
            primaryButton.setVisibility(View.VISIBLE);
            // The secondary button is hidden unless both the action and its button exist;
            // otherwise it is bound the same way as the primary.
            if (imageData1 == null || imageData1.button == null) {
                secondaryButton.setVisibility(View.GONE);
            } else {
                MessageBindingWrapper.bindButton(secondaryButton, imageData1.button);
                Button button2 = secondaryButton;
                View.OnClickListener onClickListener2 = (View.OnClickListener) map.get(
                        imageData1);
                if (button2 != null) {
                    button2.setOnClickListener(onClickListener2);
                }
                secondaryButton.setVisibility(View.VISIBLE);
            }

            imageView.setMaxHeight(config.maxImageHeight());
            imageView.setMaxWidth(config.maxImageWidth());
            // The same dismiss listener is kept for getClickListener and handed to the card root.
            dismissListener = clickAction;
            cardRoot.setDismissListener(clickAction);
            MessageBindingWrapper.setBackgroundFromHex(cardContentRoot, this.cardMessage.backgroundHexColor);
        }

        return cardView;
    }

    /**
     * Returns the inherited config object, not a scale type.
     */
    @Override
    public DialogConfig getImageScaleType() {
        return config;
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return dismissListener;
    }

    @Override
    public ViewGroup getRootView() {
        return cardRoot;
    }
}
