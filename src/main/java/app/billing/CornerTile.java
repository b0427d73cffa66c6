package app.billing;

/**
 * A spot on the grid and the direction string drawn there: a straight piece ("right") in
 * straightTiles, or a turn ("righttop") in cornerTiles. The direction is blanked once the tail
 * passes.
 */
public final class CornerTile {
    public int posX;
    public int posY;
    public String direction;

    public CornerTile(int posX, int posY, String direction) {
        this.posX = posX;
        this.posY = posY;
        this.direction = direction;
    }
}
