/*
 * Keeps the state of the card images animated over the camera preview: a white backdrop view, a
 * collection of per-card view states keyed by image file path, and a start flag. CardCollection is
 * a synchronized collection that only grows, and it iterates in the order cards were put, so
 * callers can walk cards in capture order while other threads add more. Each CardViewState carries
 * its own views and the animator now running on them. The companion helpers detach a view from its
 * parent and reject calls made off the main thread.
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import app.segmentation.Point2
import app.segmentation.Region2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Predicate
import kotlin.math.sqrt

/**
 * アニメーションする名刺View、アニメ用情報、アニメ終了判定などを保持するクラス
 */
class AnimatedCardHolder {

    /**
     * The white view laid over the camera while the cards gather; null until the animation makes it.
     */
    var backgroundView: View? = null
    val cards = CardCollection()
    /**
     * Atomic flag, so it can be read and set from several threads without a lock.
     */
    val started = AtomicBoolean()

    data class AnimatedCard(val image: Bitmap, val imageFilePath: String, val region: DetectedCardRegion, val rotationAngle: Int)

    class CardViewState(val image: Bitmap, val imageFilePath: String, val region: Region2) {
        var view: View? = null
        var imageView: ImageView? = null
        // Atomic reference, so the current animator can be swapped or read from different threads
        // without a lock.
        val animation = AtomicReference<ViewPropertyAnimator>()

        companion object {
            // Euclidean distance to the given point, truncated to Int: from (0,0) to (3,4) gives
            // 5, and to (1,1) gives 1 because sqrt 2 is cut down.
            fun Point2.distanceBetween(point: Point2): Int {
                val dy = (point.y - y).toDouble()
                val dx = (point.x - x).toDouble()
                return sqrt(dy * dy + dx * dx).toInt()
            }
        }
    }

    /**
     * Keyed by image file path, so putting a second card with the same path replaces the first.
     * Built from another CardCollection, it copies that collection's cards in its iteration order
     * and numbers them from 0.
     */
    class CardCollection(cards: CardCollection? = null) : MutableCollection<CardViewState> {

        data class IndexedCard(val index: Int, val card: CardViewState)

        private val cardsByPath = mutableMapOf<String, IndexedCard>().apply {
            cards?.forEachIndexed { index, card ->
                put(card.imageFilePath, IndexedCard(index, card))
            }
        }

        override val size: Int
            get() = synchronized(cardsByPath) { cardsByPath.size }

        /**
         * Matches by identity, not equality: a different CardViewState with the same path and
         * image does not count as contained.
         */
        override fun contains(element: CardViewState): Boolean = synchronized(cardsByPath) {
            cardsByPath.values.any { it.card === element }
        }

        override fun containsAll(elements: Collection<CardViewState>): Boolean = synchronized(cardsByPath) {
            elements.filter { contains(it) }.count() == elements.size
        }

        override fun add(element: CardViewState): Boolean {
            put(element)
            return true
        }

        fun put(card: CardViewState) {
            synchronized(cardsByPath) {
                // The index is the entry count before insertion, so cards with distinct paths put
                // as 0, 1, 2 come back from iterator in that order.
                cardsByPath[card.imageFilePath] = IndexedCard(cardsByPath.count(), card)
            }
        }

        fun findCard(imageFilePath: String): CardViewState? = synchronized(cardsByPath) {
            cardsByPath[imageFilePath]?.card
        }

        override fun isEmpty(): Boolean = synchronized(cardsByPath) {
            cardsByPath.isEmpty()
        }

        /**
         * Returns an iterator over a sorted snapshot taken under the lock, so later puts don't
         * affect a walk in progress, and removing through the iterator changes only the copy.
         */
        override fun iterator(): MutableIterator<CardViewState> = synchronized(cardsByPath) {
            ArrayList(cardsByPath.values
                .sortedWith(IndexComparator())
                .map { it.card }).iterator()
        }

        /**
         * Every bulk or removing mutator throws, so only add and put change the collection, and it
         * can only grow or replace entries.
         */
        override fun addAll(elements: Collection<CardViewState>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun clear() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun remove(element: CardViewState): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun removeAll(elements: Collection<CardViewState>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun removeIf(filter: Predicate<in CardViewState>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun retainAll(elements: Collection<CardViewState>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        class IndexComparator : Comparator<IndexedCard> {
            override fun compare(o1: IndexedCard, o2: IndexedCard): Int = o1.index.compareTo(o2.index)
        }

    }

    companion object {
        fun removeFromParent(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        fun assertMainThread() {
            // Compares the current thread id with the main looper's thread id, and throws for any
            // other thread.
            if (Thread.currentThread().id != Looper.getMainLooper().thread.id) {
                throw UnsupportedOperationException("This method have to be called on main/UI thread.")
            }
        }
    }
}
