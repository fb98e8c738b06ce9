/*
 * Declares the two parsing entry points a message parser must provide.
 */
package codec;

public abstract interface Parser<MessageType> {

  MessageType parseFrom(Score input, ParseOptions context);

  MessageType parsePartialFrom(Image input, ParseOptions context)
          throws RealmModel;

}
