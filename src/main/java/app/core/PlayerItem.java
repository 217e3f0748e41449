package app.core;

/**
 * One player row: id, name and coins, as text.
 */
public class PlayerItem {

    public String id;
    public String name;
    public String coins;

    public PlayerItem(String id, String name, String coins) {
        this.id = id;
        this.name = name;
        this.coins = coins;
    }
}
