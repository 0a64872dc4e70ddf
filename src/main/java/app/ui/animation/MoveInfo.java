/*
 * Holds one pending move: the holder plus its start and end coordinates.
 */
package app.ui.animation;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MoveInfo {
    public ViewHolder holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
