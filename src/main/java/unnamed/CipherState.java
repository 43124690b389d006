/*
 * Holds a flat set of mutable int words and has no methods or behaviour of its own. Any class in
 * the package that holds an instance reads and writes the fields directly, so all logic lives in
 * the code that uses it. The fields fall into two families, the slice words and the w words. Both
 * start at zero, as Java int fields do, until something assigns them.
 */
package unnamed;

// The int words that BlockTransform and RoundFunction read and write (string hiding: it only
// compiles, nothing runs it).
final class CipherState {
    /**
     * The slice words are plain package-private ints with no accessors. Arithmetic on them wraps
     * around in 32-bit two's complement, and the callers own any order between reads and writes.
     */
    int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7;
    int slice8, slice9, slice10, slice11, slice13, slice14, slice15, slice16;
    int slice17, slice18, slice19, slice20, slice21, slice22, slice23, slice24;
    int slice25, slice26, slice27, slice28, slice29, slice31, slice32, slice33;
    int slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41;
    int slice42, slice44, slice45, slice47, slice48, slice49, slice50, slice52;
    int slice53, slice54, slice56, slice57, slice58, slice59, slice60, slice61;
    int slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69;
    int slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77;
    int slice78, slice79, slice80, slice81, slice82, slice84, slice85, slice86;
    int slice87, slice88, slice89, slice91, slice92, slice93, slice94, slice95;
    int slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103;
    int slice104, slice105, slice106, slice107, slice108, slice110, slice111, slice112;
    int slice113, slice114, slice115, slice116, slice117, slice118, slice119, slice120;
    int slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128;
    int slice129, slice130, slice131, slice132, slice133, slice134, slice135, slice136;
    int slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144;
    int slice145, slice146, slice147, slice149, slice150, slice151, slice152, slice153;
    int slice154, slice155, slice157, slice158, slice159, slice160, slice161, slice162;
    int slice163, slice164;
    /**
     * The w words follow the same rules as the slice words: zero until set, and shared by every
     * caller that holds the same instance, so each sees the others' writes.
     */
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w10, w11, w12;
    int w13, w14, w15, w17, w18, w19, w20, w21, w23, w24, w26, w27;
    int w28, w29, w30, w31, w33, w34, w35, w36, w37, w38, w39, w40;
    int w41, w42, w43, w44, w45, w47, w48, w49, w50, w51, w52, w53;
    int w55, w56, w57, w58, w60, w63, w64, w65, w66, w67, w68, w69;
    int w70, w71, w72, w73, w74, w76, w78, w81, w82, w83, w84, w85;
    int w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97;
    int w98, w99, w100, w101, w102, w104, w105, w108, w109, w110, w111, w112;
    int w113, w114, w115, w117, w118, w119, w121, w122, w123, w124, w125, w126;
    int w127, w128, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139;
    int w140, w141, w142, w143, w144, w146, w147, w148, w149, w150, w151, w153;
    int w154, w155, w156, w157, w158, w160, w161, w162, w163, w164, w165, w166;
    int w167, w168, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180;
    int w181, w182, w183, w184, w185, w186, w187;
}
