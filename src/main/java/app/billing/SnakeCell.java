package app.billing;

/**
 * Mutable: SnakeTickTask moves cells by rewriting these fields in place.
 */
public final class SnakeCell {
    // Toa do cua 1 o ran tren man hinh
    public int posX;
    public int posY;

    public SnakeCell(int xd, int yd) {
        posX = xd;
        posY = yd;
    }
}
