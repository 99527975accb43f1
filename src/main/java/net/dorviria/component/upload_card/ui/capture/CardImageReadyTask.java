/*
 * Runnable that passes a card's ImageView to a callback, but only when it runs for the final index
 * of the card list. It reads the first card's image file path, finds the matching view state in
 * the CardCollection, and invokes the callback with that state's ImageView. It throws
 * IllegalStateException if either lookup comes back null.
 */
package net.dorviria.component.upload_card.ui.capture;

import android.widget.ImageView;

import java.util.List;

import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment;

public final class CardImageReadyTask implements Runnable {

  public final int lastIndex;
  public final List cards;
  public final AnimatedCardHolder.CardCollection cardList;
  public final QuickScanFragment.ImageViewCallback callback;

  public CardImageReadyTask(int lastIndex, List cards, AnimatedCardHolder.CardCollection cardList, QuickScanFragment.ImageViewCallback callback) {
    this.lastIndex = lastIndex;
    this.cards = cards;
    this.cardList = cardList;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Only the task built for the last position continues. For example, with three cards,
    // lastIndex 2 proceeds while lastIndex 0 or 1 returns at once. An empty list with lastIndex -1
    // passes this check, and then get(0) throws IndexOutOfBoundsException.
    if (lastIndex != cards.size() - 1) {
      return;
    }

    // The raw List is cast element by element, so a non-AnimatedCard entry at index 0 throws
    // ClassCastException here.
    final String filepath = ((AnimatedCardHolder.AnimatedCard) this.cards.get(0)).getImageFilePath();
    AnimatedCardHolder.CardViewState card = this.cardList.findCard(filepath);
    if (card == null) {
      throw new IllegalStateException("not found card in CardList");
    }

    ImageView imageView = card.getImageView();
    if (imageView == null) {
      throw new IllegalStateException("imageView is null");
    }
    callback.invoke(imageView);
  }
}
