// Stands in for the game's part.
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.recipe.combine.CombinationRecipe
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.io.File

fun main(args: Array<String>) {
    val (dir, name, active, passive, player) = args
    PluginManager(File(dir))
        .load("combination_recipes.json", CombinationRecipe.Def::class.java, CombinationRecipes::get)
    val recipe = CombinationRecipes.get(name) ?: return println("No recipe $name.")
    recipe.mapItemValues()
    // Built from a name alone here, unlike Minecraft's Player, which is abstract and cannot be
    // made so.
    val entity = EntityWrapper(Player(player))
    if (!recipe.canAccess(entity)) return println("$player can't use $name.")
    val result = recipe.getResult(ItemWrapper(ItemStack(active)), ItemWrapper(ItemStack(passive)), entity)
    println(result?.let { "${it.count} x ${it.item}" } ?: "Nothing comes of it.")
}
