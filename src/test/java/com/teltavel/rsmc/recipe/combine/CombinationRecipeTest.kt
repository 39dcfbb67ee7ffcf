/*
 * Reloads combination_recipes.json from the test plugin folder before each test and checks recipes
 * through the global CombinationRecipes: inheritance from parents, script results and access,
 * item-value mapping, guide upkeep and rebuilding from toDef.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.guides
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.mobile.MobileRecipeScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.io.File
import kotlin.test.*

class NativeScript : CombinationRecipeScript {
    // Gives two of the passive item whatever the active item is, so a count of 2 marks this class.
    override fun getResult(active: ItemStack, passive: ItemStack, player: Player) = RecipeResult(passive.item, 2)
    override fun getGuide(requirements: SkillRequirements, category: String) = Guide(category, requirements)
}

class CombinationRecipeTest {
    private val manager = PluginManager(File("src/test/resources/plugin"))
    private val bob = EntityWrapper(Player("bob"))

    /**
     * The registries are global and persist between tests, so each test sees the defs reapplied
     * over the earlier entries.
     */
    @BeforeTest
    fun load() = manager.load("combination_recipes.json", CombinationRecipe.Def::class.java, CombinationRecipes::get)

    private fun recipe(name: String) = CombinationRecipes.get(name)!!

    /**
     * The passive item is always a log; the result reads as "count x item", or is null.
     */
    private fun combine(name: String, active: String) =
        recipe(name).getResult(ItemWrapper(ItemStack(active)), ItemWrapper(ItemStack("log")), bob)
            ?.run { "$count x $item" }

    /**
     * Clears the property first, so only a value set during run counts.
     */
    private fun mapped(run: () -> Unit): Boolean {
        System.clearProperty("mapped")
        run()
        return System.getProperty("mapped") != null
    }

    @Test
    fun loadsDefsOverTheirParents() {
        val bow = recipe("bow")
        assertEquals(mapOf("fletching" to 5), bow.requirements.levels)
        assertNull(CombinationRecipes.get("broken"))
        // 'broken' is absent after a plain load. Registering bow under that name makes bow the
        // parent on the next load, and the rebuilt recipe must be a new object that keeps bow's
        // scripts.
        CombinationRecipes.set("broken", bow)
        load()
        assertNotSame(bow, recipe("broken"))
        assertSame(bow.mainScript, recipe("broken").mainScript)
        assertEquals(bow.scripts, recipe("broken").scripts)
    }

    @Test
    fun combinesThroughTheScript() {
        // Only a knife on a log yields a bow; the other actives give null.
        assertEquals("1 x bow", combine("bow", "knife"))
        assertNull(combine("bow", "log"))
        assertNull(combine("bow", "stick"))
        assertEquals(2, recipe("carving").getResult(ItemStack("knife"), ItemStack("log"), Player("bob"))?.count)
    }

    @Test
    fun checksAccess() {
        assertTrue(recipe("bow").canAccess(EntityWrapper(Player("alice"))))
        assertFalse(recipe("bow").canAccess(bob))
        assertTrue(recipe("carving").canAccess(bob))
        assertTrue(recipe("quiet").canAccess(bob))
    }

    @Test
    fun mapsItemValues() {
        // Only bow's script sets the property, and bow.js resolved as a MobileRecipeScript sets it
        // too.
        assertTrue(mapped { recipe("bow").mapItemValues() })
        assertFalse(mapped { recipe("quiet").mapItemValues() })
        assertFalse(mapped { recipe("plain").mapItemValues() })
        assertTrue(mapped { manager.resolve(ScriptDef("bow.js"), MobileRecipeScript::class)!!.mapItemValues() })
    }

    @Test
    fun guideFollowsTheRecipe() {
        val guide = guides.single { it.category == "carving" }
        // Replacing carving on reload must drop its old guide and add exactly one new guide.
        load()
        assertFalse(guide in guides)
        assertEquals(1, guides.count { it.category == "carving" })
    }

    @Test
    fun defRebuildsTheRecipe() {
        // Processing the def under 'copy' with no parent must rebuild a recipe that behaves the
        // same from the def alone.
        recipe("bow").toDef().process("copy", null, manager)
        assertEquals("1 x bow", combine("copy", "knife"))
        assertFalse(recipe("copy").canAccess(bob))
    }
}
