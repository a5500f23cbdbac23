// Does the game's part under the loader stand-in: makes a few stand-in entities, makes the calls the game
// would make, and prints the vertical velocity that comes back for each of the mod's jobs.
package standin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_4019;

public class Example {
    public static void main(String[] args) {
        print("living entity, one tick from rest (game: -0.08)", tick(new class_1309(), 0));
        print("fox, one tick from 0.9 upward (game: 0.82)", tick(new class_4019(), 0.9));
        print("dropped item, one tick from rest (game: -0.04)", tick(new class_1542(), 0));
        print("arrow, one tick from rest (game: -0.05)", tick(new class_1665(), 0));
        print("player jump (game: 0.42)", new class_1657().getJumpVelocity());

        class_1309 pushed = new class_1309();
        pushed.takeKnockback(0.4, 1, 0);
        print("knockback from rest (game: 0.4)", pushed.method_18798().field_1351);
        class_1309 slime = new class_1621();
        slime.takeKnockback(0.4, 1, 0);
        print("slime knockback from rest (game: 0.4)", slime.method_18798().field_1351);

        class_1309 swimmer = new class_1309();
        swimmer.touchingWater = true;
        swimmer.horizontalCollision = true;
        print("in water against a wall, one tick from 0.3 upward (game: 0.22)", tick(swimmer, 0.3));
    }

    private static double tick(class_1297 entity, double vy) {
        entity.method_18800(0, vy, 0);
        entity.tick();
        return entity.method_18798().field_1351;
    }

    private static void print(String job, double vy) {
        System.out.printf("%-64s %.4f%n", job, vy);
    }
}
