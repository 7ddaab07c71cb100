package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import com.valsanex.mixin.ChatScreenMixin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Scanner;

/** Stand-in for the game and Fabric: starts the mod and types input lines into the chat screen. */
public class Main {
    /**
     * Unlike the game, starts no client: it runs fabric.mod.json's client entrypoints, fires
     * command registration, then feeds stdin to a ChatScreenMixin subclass, rendering after each
     * line.
     */
    public static void main(String[] args) throws Exception {
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
        class_310 client = new class_310(new class_634(dispatcher));
        Method onSendMessage = ChatScreenMixin.class.getDeclaredMethod("onSendMessage", String.class, boolean.class, CallbackInfo.class);
        onSendMessage.setAccessible(true);
        var screen = new ChatScreenMixin(null) {
            {
                field_22787 = client;
                field_22790 = 200;
                field_22793 = new class_327();
            }

            void method_44056(String chatText, boolean addToHistory) throws Exception {
                CallbackInfo ci = new CallbackInfo("method_44056", true);
                onSendMessage.invoke(this, chatText, addToHistory, ci);
                if (!ci.isCancelled()) new class_408(client).method_44056(chatText, addToHistory);
            }

            public boolean method_25402(class_11909 click, boolean doubled) {
                CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("method_25402", true);
                onMouseClicked(click, doubled, cir);
                return cir.isCancelled() ? cir.getReturnValue() : super.method_25402(click, doubled);
            }

            void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
                onRender(context, mouseX, mouseY, delta, new CallbackInfo("method_25394", false));
            }
        };
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            // Lines starting with click become mouse clicks, and other lines are sent as chat.
            if (words[0].equals("click")) screen.method_25402(new class_11909(Double.parseDouble(words[1]), Double.parseDouble(words[2])), false);
            else screen.method_44056(line, true);
            screen.method_25394(new class_332(), 0, 0, 0);
        }
    }
}
