/*
 * Holds one title TextView supplied by the caller and nothing else.
 */
package app.feed.postitem

import android.widget.TextView

class TitleTextHolder(val titleView: TextView)
