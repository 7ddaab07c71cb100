/*
 * Adds a row of chat tabs to the chat screen, using static state in TabManager shared with the mp
 * command. The render hook draws the tab labels, the click hook switches the active tab, and the
 * send hook turns plain chat into a private message while the MP tab has a target. The click and
 * render hooks each declare the same layout numbers, so a change to one must be copied to the
 * other.
 */
package com.valsanex.mixin;

import com.valsanex.config.ConfigManager;
import com.valsanex.ui.TabManager;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_408.class)
public abstract class ChatScreenMixin extends class_437 {

    /**
     * Exists only so the class compiles against class_437's constructor.
     */
    protected ChatScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Runs at HEAD so the text can be rerouted before the normal send happens, and cancelling
     * skips that send.
     */
    @Inject(method = "method_44056", at = @At("HEAD"), cancellable = true)
    private void onSendMessage(String chatText, boolean addToHistory, CallbackInfo ci) {
        // Text starting with "/" always goes through normally. For example, with serverMsgCmd
        // "msg", target "p1" and input "hi", the command sent is "msg p1 hi".
        if (!chatText.startsWith("/") && TabManager.activeTab == TabManager.TabType.MP && !TabManager.currentMpTarget.isEmpty()) {
            // Construct the full command
            String newCommand = ConfigManager.config.serverMsgCmd + " " + TabManager.currentMpTarget + " " + chatText;
            
            // Send the message as a private message command to the MP target.
            this.field_22787.method_1562().method_45730(newCommand);
            // Add to history and cancel default sending.
            this.field_22787.field_1705.method_1743().method_1803(chatText);
            // Only cancelled inside this branch, so every other message keeps the default path.
            ci.cancel();
        }
    }

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    public void onMouseClicked(class_11909 click, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int startX = 2;
        // Must equal startY in onRender, or clicks would miss the drawn labels.
        int startY = this.field_22790 - 40;
        int tabWidth = 50;
        int tabHeight = 15;

        // Tabs are 15 high from startY, with columns at x 2–52 for Normal, 54–104 for Friends and
        // 106–156 for MP, edges included.
        if (mouseY >= startY && mouseY <= startY + tabHeight) {
            // Normal Tab
            if (mouseX >= startX && mouseX <= startX + tabWidth) {
                TabManager.activeTab = TabManager.TabType.NORMAL;
                // Setting the return value cancels the original method, so a tab click is
                // consumed; clicks elsewhere fall through.
                cir.setReturnValue(true);
            }
            // Friends Tab
            else if (mouseX >= startX + tabWidth + 2 && mouseX <= startX + tabWidth * 2 + 2) {
                TabManager.activeTab = TabManager.TabType.FRIENDS;
                cir.setReturnValue(true);
            }
            // MP Tab (Only check if currently available)
            else if (mouseX >= startX + tabWidth * 2 + 4 && mouseX <= startX + tabWidth * 3 + 4 && !TabManager.currentMpTarget.isEmpty()) {
                TabManager.activeTab = TabManager.TabType.MP;
                cir.setReturnValue(true);
            }
        }
    }

    /**
     * Injected at TAIL so the labels are drawn after, and on top of, the screen's own rendering.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    public void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        int startX = 2;
        int startY = this.field_22790 - 40;
        int tabWidth = 50;

        // The active tab's label is drawn in opaque green (ARGB) and the others in white.
        int normalColor = (TabManager.activeTab == TabManager.TabType.NORMAL) ? 0xFF00FF00 : 0xFFFFFFFF;
        context.method_51433(this.field_22793, "Normal", startX, startY, normalColor, true);

        int friendColor = (TabManager.activeTab == TabManager.TabType.FRIENDS) ? 0xFF00FF00 : 0xFFFFFFFF;
        context.method_51433(this.field_22793, "Friends", startX + tabWidth + 2, startY, friendColor, true);

        if (!TabManager.currentMpTarget.isEmpty()) {
            int mpColor = (TabManager.activeTab == TabManager.TabType.MP) ? 0xFF00FF00 : 0xFFFFFFFF;
            context.method_51433(this.field_22793, "MP: " + TabManager.currentMpTarget, startX + (tabWidth * 2) + 4, startY, mpColor, true);
        }
    }
}
