/*
 * Applies one fixed bitwise network to the word fields of a CipherState that it holds by
 * reference. The constructors only store that reference. transform reads and overwrites dozens of
 * fields in one straight-line sequence, so its result depends on the values left by whatever ran
 * before, and it leaves new values for whatever runs after. Only AND, OR, XOR and complement are
 * used, so every bit position of the words is computed independently of the others. Many fields
 * serve first as inputs and are later reused as scratch or updated by XOR, which makes the
 * statement order part of the computation.
 */
package unnamed;

/**
 * Holds nothing of its own beyond the CipherState reference, so two instances built on the same
 * CipherState read and write the same fields.
 */
final class RoundFunction implements BlockCipher {

	/**
	 * The constructor assigns the caller's object itself, so every change made by transform is
	 * visible to all other holders of that CipherState. The field is assigned only in the
	 * constructor and never reassigned.
	 */
	private CipherState state;

	/**
	 * Being private, it is reachable from outside the class only through the constructor below. No
	 * null check is made, so a null state fails only later, with a NullPointerException on the
	 * first field access in transform.
	 */
	private RoundFunction(CipherState state) {
		this.state = state;
	}

	/**
	 * The byte argument is neither stored nor read, so instances on the same CipherState behave
	 * identically whatever byte is passed.
	 */
	RoundFunction(CipherState state, byte unused) {
		this(state);
	}

	// Runs a fixed boolean network over the shared state words; the byte arrays are not read or written.
	@Override
	public final void transform(byte[] input, byte[] output) {
		// w1 is a working value here. After these four steps it holds (w42 | (w139 ^ (w26 & w66)))
		// & ~w124. With 4-bit values w26=1100, w66=1010, w139=0110, w42=0001 and w124=0011 the
		// steps give 1000, 1110, 1111 and then 1100.
		state.w1 = (state.w26) & (state.w66);
		state.w1 = (state.w139) ^ (state.w1);
		state.w1 = (state.w42) | (state.w1);
		state.w1 = (state.w1) & ~(state.w124);

		// This shape recurs through the method: mask one word with another, often complemented,
		// mix in a third by XOR, then fold the result into a longer-lived field by XOR. Here the
		// new w144 must exist before it is folded into w1.
		state.w177 = (state.w26) & ~(state.w4);
		state.w177 = (state.w50) ^ (state.w177);
		state.w144 = (state.w177) ^ (state.w144);
		state.w1 = (state.w144) ^ (state.w1);

		// w26 & ~w181 reads the value w181 had on entry and then replaces it. The chain ends in
		// w138 and then w174, so w174 also depends on the entry value of w138.
		state.w181 = (state.w26) & ~(state.w181);
		state.w181 = (state.w184) ^ (state.w181);
		state.w138 = (state.w181) ^ (state.w138);
		state.w174 = (state.w138) ^ (state.w174);

		// w138 is overwritten only after its previous value has been folded into w174. Moving
		// these lines above that XOR would change w174.
		state.w138 = (state.w26) & ~(state.w4);
		state.w138 = (state.w66) ^ (state.w138);
		state.w100 = (state.w138) ^ (state.w100);
		state.w148 = (state.w100) ^ (state.w148);
		state.w100 = (state.w26) & ~(state.w50);
		state.w44 = (state.w100) ^ (state.w44);
		state.w64 = (state.w44) ^ (state.w64);
		// w139 was already read on entry to build w1, so that earlier step sees the entry value,
		// and from here on w139 is a new chain feeding w168 and then w139 again.
		state.w139 = (state.w26) & (state.w139);
		state.w139 = (state.w180) ^ (state.w139);
		state.w168 = (state.w139) ^ (state.w168);
		state.w139 = (state.w42) & (state.w139);
		state.w139 = (state.w71) ^ (state.w139);
		// Because of the OR with w124, every bit where w124 is 1 makes the parenthesised value 1,
		// so in those positions w186 ends as the complement of w168.
		state.w186 = (state.w186) ^ (state.w26);
		state.w186 = (state.w42) & ~(state.w186);
		state.w186 = (state.w127) ^ (state.w186);
		state.w186 = (state.w124) | (state.w186);
		state.w186 = (state.w168) ^ (state.w186);
		// A chain of XORs carries w122 through w128, w101 and w82 into w5. w5 was an input until
		// now and now holds an updated value, which the following block splits into many masks.
		state.w128 = (state.w122) ^ (state.w128);
		state.w101 = (state.w128) ^ (state.w101);
		state.w82 = (state.w101) ^ (state.w82);
		state.w5 = (state.w82) ^ (state.w5);
		state.w82 = (state.w21) | (state.w5);
		state.w101 = (state.w37) | (state.w82);
		// (w21 | w5) & ~w21 reduces to w5 & ~w21. For example, w21=1100 and w5=1010 give w82=1110
		// and w128=0010.
		state.w128 = (state.w82) & ~(state.w21);
		state.w82 = (state.w82) & ~(state.w37);
		state.w82 = (state.w5) ^ (state.w82);
		state.w122 = (state.w5) & (state.w21);
		state.w168 = (state.w37) | (state.w122);
		state.w168 = (state.w128) ^ (state.w168);
		state.w165 = (state.w168) ^ (state.w165);
		// OR followed by XOR with the same w122 removes the w122 bits, leaving w37 & ~w122. For
		// example, w37=0110 and w122=0011 give 0111 and then 0100.
		state.w128 = (state.w37) | (state.w122);
		state.w128 = (state.w122) ^ (state.w128);
		state.w127 = (state.w122) & ~(state.w37);
		state.w71 = (state.w37) | (state.w122);
		state.w71 = (state.w29) & (state.w71);
		// w122 ^ (w122 & ~w37) leaves w122 & w37. With w122=0011 and w37=0110 this is 0011 ^ 0001
		// = 0010, which the next step uses complemented as a mask on w29.
		state.w180 = (state.w122) & ~(state.w37);
		state.w180 = (state.w122) ^ (state.w180);
		state.w180 = (state.w29) & ~(state.w180);
		// From here w122 holds w154 & ~w5 and is read as a mask several times, so it must keep
		// this value until its later recomputations.
		state.w122 = (state.w154) & ~(state.w5);
		state.w49 = (state.w122) ^ (state.w49);
		state.w49 = (state.w121) | (state.w49);
		state.w44 = (state.w33) & ~(state.w122);
		state.w44 = (state.w122) ^ (state.w44);
		state.w44 = (state.w44) & ~(state.w121);
		state.w100 = (state.w33) & ~(state.w122);
		state.w100 = (state.w5) ^ (state.w100);
		state.w49 = (state.w100) ^ (state.w49);
		// The same w33 & ~w122 is computed again into w100 because the previous w100 result has
		// just been consumed by w49.
		state.w100 = (state.w33) & ~(state.w122);
		state.w138 = (state.w5) | (state.w122);
		state.w66 = (state.w138) & ~(state.w121);
		state.w28 = (state.w138) ^ (state.w28);
		state.w181 = (state.w138) ^ (state.w33);
		state.w138 = (state.w33) & (state.w138);
		state.w138 = (state.w122) ^ (state.w138);
		state.w184 = (state.w138) & ~(state.w121);
		// This w33 & ~w5 is the same value later stored into w183 and w185. w5 is not reassigned
		// between those points, so the copies agree.
		state.w144 = (state.w33) & ~(state.w5);
		state.w177 = (state.w121) | (state.w144);
		state.w177 = (state.w181) ^ (state.w177);
		state.w177 = (state.w51) | (state.w177);
		state.w181 = (state.w5) ^ (state.w21);
		state.w52 = (state.w181) & ~(state.w37);
		state.w52 = (state.w5) ^ (state.w52);
		state.w166 = (state.w29) & ~(state.w181);
		state.w166 = (state.w82) ^ (state.w166);
		state.w166 = (state.w84) & ~(state.w166);
		state.w101 = (state.w181) ^ (state.w101);
		state.w101 = (state.w29) & ~(state.w101);
		state.w101 = (state.w52) ^ (state.w101);
		state.w52 = (state.w181) & ~(state.w37);
		state.w52 = (state.w21) ^ (state.w52);
		state.w82 = (state.w29) & ~(state.w52);
		state.w82 = (state.w5) ^ (state.w82);
		state.w82 = (state.w84) & (state.w82);
		state.w82 = (state.w165) ^ (state.w82);
		state.w52 = (state.w29) & ~(state.w52);
		state.w52 = (state.w128) ^ (state.w52);
		state.w52 = (state.w84) & ~(state.w52);
		state.w128 = (state.w29) & ~(state.w181);
		state.w128 = (state.w168) ^ (state.w128);
		state.w128 = (state.w84) & (state.w128);
		state.w128 = (state.w101) ^ (state.w128);
		// w101 and w128 are both taken from the current w128, by OR and by AND with w121. w101
		// must be computed first, because the next line overwrites w128.
		state.w101 = (state.w121) | (state.w128);
		state.w128 = (state.w128) & (state.w121);
		state.w127 = (state.w181) ^ (state.w127);
		state.w180 = (state.w127) ^ (state.w180);
		state.w166 = (state.w180) ^ (state.w166);
		state.w180 = (state.w121) | (state.w166);
		state.w180 = (state.w82) ^ (state.w180);
		state.w108 = (state.w180) ^ (state.w108);
		// w180 reads the w108 just updated on the line above, not its entry value.
		state.w180 = (state.w93) ^ (state.w108);
		state.w166 = (state.w121) & (state.w166);
		state.w166 = (state.w82) ^ (state.w166);
		state.w164 = (state.w166) ^ (state.w164);
		state.w119 = (state.w164) & (state.w119);
		state.w119 = (state.w131) ^ (state.w119);
		state.w41 = (state.w119) ^ (state.w41);
		state.w119 = (state.w164) ^ (state.w38);
		state.w131 = (state.w38) & (state.w164);
		// w6 first serves as its own mask, so its entry value reaches w84. It is then replaced by
		// w38 & ~w164, the same value given to w173.
		state.w6 = (state.w164) & ~(state.w6);
		state.w6 = (state.w173) ^ (state.w6);
		state.w84 = (state.w6) ^ (state.w84);
		state.w6 = (state.w38) & ~(state.w164);
		state.w173 = (state.w38) & ~(state.w164);
		state.w58 = (state.w164) & ~(state.w58);
		state.w58 = (state.w172) ^ (state.w58);
		state.w31 = (state.w58) ^ (state.w31);
		state.w58 = (state.w38) & (state.w164);
		// w83 is masked by ~w164, mixed with w172 and then XORed with w154, which still holds its
		// entry value at this point; w154 is reassigned only further down.
		state.w83 = (state.w83) & ~(state.w164);
		state.w83 = (state.w172) ^ (state.w83);
		state.w83 = (state.w83) ^ (state.w154);
		state.w71 = (state.w127) ^ (state.w71);
		state.w52 = (state.w71) ^ (state.w52);
		state.w101 = (state.w52) ^ (state.w101);
		// w34 is updated here and then serves as the mask for w148, w174, w64 and w139 below, so
		// those steps see the new w34.
		state.w34 = (state.w101) ^ (state.w34);
		state.w148 = (state.w34) & (state.w148);
		state.w148 = (state.w68) ^ (state.w148);
		state.w161 = (state.w148) ^ (state.w161);
		state.w174 = (state.w34) & (state.w174);
		state.w174 = (state.w186) ^ (state.w174);
		state.w7 = (state.w174) ^ (state.w7);
		state.w64 = (state.w34) & ~(state.w64);
		state.w64 = (state.w74) ^ (state.w64);
		state.w47 = (state.w64) ^ (state.w47);
		// Four fields receive the same w47 & w31. Each is later changed along its own path (w186
		// by w39, w74 by w167, w174 by w100, w64 by w155), so they start equal but do not stay
		// equal.
		state.w64 = (state.w47) & (state.w31);
		state.w74 = (state.w47) & (state.w31);
		state.w174 = (state.w47) & (state.w31);
		state.w186 = (state.w47) & (state.w31);
		state.w139 = (state.w34) & ~(state.w139);
		state.w139 = (state.w1) ^ (state.w139);
		state.w21 = (state.w139) ^ (state.w21);
		state.w139 = (state.w84) | (state.w21);
		state.w128 = (state.w52) ^ (state.w128);
		state.w149 = (state.w128) ^ (state.w149);
		// w149 has just been updated, and the steps down to w183 use it as the main mask, with w2
		// as a second mask applied after each mix.
		state.w114 = (state.w114) & (state.w149);
		state.w114 = (state.w171) ^ (state.w114);
		state.w60 = (state.w60) & (state.w149);
		state.w60 = (state.w97) ^ (state.w60);
		// Pairs such as x & ~w2 and y | w2 give the two outcomes of a per-bit choice on w2. Where
		// w2 is 1 the first is forced to 0 and the second to 1; where w2 is 0 both pass their
		// operand through.
		state.w60 = (state.w60) & ~(state.w2);
		state.w60 = (state.w114) ^ (state.w60);
		state.w114 = (state.w149) & ~(state.w81);
		state.w114 = (state.w175) ^ (state.w114);
		state.w114 = (state.w114) | (state.w2);
		state.w175 = (state.w149) & ~(state.w142);
		state.w175 = (state.w19) ^ (state.w175);
		state.w175 = (state.w175) | (state.w2);
		state.w94 = (state.w149) & ~(state.w94);
		state.w94 = (state.w142) ^ (state.w94);
		state.w94 = (state.w2) & (state.w94);
		state.w56 = (state.w56) & (state.w149);
		state.w56 = (state.w40) ^ (state.w56);
		state.w171 = (state.w149) | (state.w171);
		state.w171 = (state.w81) ^ (state.w171);
		state.w114 = (state.w171) ^ (state.w114);
		state.w94 = (state.w171) ^ (state.w94);
		state.w102 = (state.w102) ^ (state.w149);
		state.w175 = (state.w102) ^ (state.w175);
		state.w167 = (state.w149) & (state.w167);
		state.w167 = (state.w97) ^ (state.w167);
		state.w167 = (state.w167) | (state.w2);
		state.w167 = (state.w56) ^ (state.w167);
		state.w56 = (state.w19) & ~(state.w149);
		state.w56 = (state.w2) | (state.w56);
		state.w97 = (state.w149) & ~(state.w97);
		state.w97 = (state.w95) ^ (state.w97);
		state.w56 = (state.w97) ^ (state.w56);
		state.w97 = (state.w149) & ~(state.w24);
		state.w97 = (state.w72) ^ (state.w97);
		state.w97 = (state.w97) & ~(state.w2);
		state.w19 = (state.w19) ^ (state.w149);
		state.w97 = (state.w19) ^ (state.w97);
		state.w136 = (state.w149) & ~(state.w136);
		state.w136 = (state.w158) ^ (state.w136);
		state.w136 = (state.w2) | (state.w136);
		state.w183 = (state.w149) & (state.w183);
		state.w183 = (state.w185) ^ (state.w183);
		state.w136 = (state.w183) ^ (state.w136);
		// w183 and w185 both start as w33 & ~w5, the value w144 held earlier. w185 then diverges
		// through w122 and w121, while w183 is later XORed with w91.
		state.w183 = (state.w33) & ~(state.w5);
		state.w185 = (state.w33) & ~(state.w5);
		state.w185 = (state.w122) ^ (state.w185);
		state.w185 = (state.w185) & ~(state.w121);
		// w158 = w154 | w5 feeds three masks. The last pair, w158 ^ (w33 & ~w158), reduces to w158
		// | w33; for example, w158=1010 and w33=0110 give 1010 ^ 0100 = 1110.
		state.w158 = (state.w154) | (state.w5);
		state.w19 = (state.w33) & ~(state.w158);
		state.w72 = (state.w33) & ~(state.w158);
		state.w72 = (state.w122) ^ (state.w72);
		state.w122 = (state.w33) & ~(state.w158);
		state.w122 = (state.w158) ^ (state.w122);
		// w158 is reused for w154 & w5 only after its OR value has been consumed by w19, w72 and
		// w122.
		state.w158 = (state.w154) & (state.w5);
		state.w95 = (state.w5) & ~(state.w154);
		state.w185 = (state.w95) ^ (state.w185);
		state.w185 = (state.w51) | (state.w185);
		state.w185 = (state.w49) ^ (state.w185);
		state.w49 = (state.w33) & ~(state.w95);
		// w95 ^ (w33 & ~w95) equals w95 | w33, which is then masked by ~w121.
		state.w49 = (state.w95) ^ (state.w49);
		state.w49 = (state.w121) & ~(state.w49);
		state.w49 = (state.w144) ^ (state.w49);
		state.w49 = (state.w51) | (state.w49);
		// Since w95 is w5 & ~w154, w5 & ~w95 equals w5 & w154, the value already in w158. For
		// example, w5=1100 and w154=1010 give w95=0100 and w144=1000.
		state.w144 = (state.w5) & ~(state.w95);
		state.w102 = (state.w121) | (state.w144);
		state.w91 = (state.w144) ^ (state.w91);
		state.w177 = (state.w91) ^ (state.w177);
		state.w91 = (state.w33) & (state.w95);
		// w95 ^ (w33 & w95) leaves w95 & ~w33.
		state.w91 = (state.w95) ^ (state.w91);
		state.w171 = (state.w91) & (state.w121);
		state.w171 = (state.w144) ^ (state.w171);
		state.w171 = (state.w51) | (state.w171);
		state.w66 = (state.w91) ^ (state.w66);
		state.w66 = (state.w51) | (state.w66);
		state.w144 = (state.w121) | (state.w91);
		state.w144 = (state.w138) ^ (state.w144);
		state.w171 = (state.w144) ^ (state.w171);
		state.w102 = (state.w91) ^ (state.w102);
		state.w102 = (state.w102) & ~(state.w51);
		// w91 = w154 ^ w5 is not reassigned until the last statement, and it is read at several
		// later points. Later changes to w154 and w5 therefore do not reach those reads.
		state.w91 = (state.w154) ^ (state.w5);
		state.w100 = (state.w91) ^ (state.w100);
		state.w100 = (state.w100) & ~(state.w121);
		state.w100 = (state.w122) ^ (state.w100);
		state.w102 = (state.w100) ^ (state.w102);
		state.w102 = (state.w123) & ~(state.w102);
		state.w102 = (state.w171) ^ (state.w102);
		// w135 is updated here. Together with w10, w26, w34 and w105 it drives the selection
		// network that follows.
		state.w135 = (state.w102) ^ (state.w135);
		state.w102 = (state.w26) & (state.w135);
		state.w102 = (state.w102) & ~(state.w34);
		state.w102 = (state.w105) | (state.w102);
		state.w171 = (state.w10) ^ (state.w135);
		state.w100 = (state.w26) & (state.w171);
		state.w122 = (state.w171) ^ (state.w26);
		state.w144 = (state.w10) & ~(state.w135);
		state.w138 = (state.w26) & (state.w144);
		state.w138 = (state.w10) ^ (state.w138);
		state.w81 = (state.w138) | (state.w34);
		state.w81 = (state.w10) ^ (state.w81);
		state.w81 = (state.w105) | (state.w81);
		state.w142 = (state.w26) & (state.w144);
		state.w128 = (state.w34) & ~(state.w142);
		state.w128 = (state.w10) ^ (state.w128);
		state.w52 = (state.w34) & ~(state.w142);
		state.w52 = (state.w171) ^ (state.w52);
		state.w142 = (state.w34) & (state.w142);
		state.w142 = (state.w26) ^ (state.w142);
		state.w142 = (state.w142) & ~(state.w105);
		state.w142 = (state.w52) ^ (state.w142);
		state.w52 = (state.w26) & ~(state.w144);
		state.w52 = (state.w135) ^ (state.w52);
		state.w1 = (state.w26) & ~(state.w135);
		// w135 ^ (w26 & ~w135) equals w135 | w26, which is then masked by ~w34 twice, into w148
		// and into w1.
		state.w1 = (state.w135) ^ (state.w1);
		state.w148 = (state.w1) & ~(state.w34);
		state.w148 = (state.w26) ^ (state.w148);
		state.w148 = (state.w105) | (state.w148);
		state.w1 = (state.w1) & ~(state.w34);
		state.w175 = (state.w135) & ~(state.w175);
		state.w175 = (state.w94) ^ (state.w175);
		state.w37 = (state.w175) ^ (state.w37);
		// Both polarities of the w7/w37 relationship are prepared here. w68 = w37 & ~(w7 & w37)
		// reduces to w37 & ~w7, the same as w101, and w127 = (w7 | w37) & ~w37 reduces to w7 &
		// ~w37, the same as w172.
		state.w175 = (state.w7) ^ (state.w37);
		state.w94 = (state.w7) & (state.w37);
		state.w68 = (state.w37) & ~(state.w94);
		state.w101 = (state.w37) & ~(state.w7);
		state.w71 = (state.w7) | (state.w37);
		state.w127 = (state.w71) & ~(state.w37);
		state.w172 = (state.w7) & ~(state.w37);
		state.w167 = (state.w135) & ~(state.w167);
		state.w167 = (state.w114) ^ (state.w167);
		state.w89 = (state.w167) ^ (state.w89);
		state.w167 = (state.w135) & (state.w10);
		state.w167 = (state.w26) & (state.w167);
		state.w167 = (state.w144) ^ (state.w167);
		state.w167 = (state.w34) & (state.w167);
		state.w114 = (state.w10) | (state.w135);
		state.w166 = (state.w26) & ~(state.w114);
		state.w166 = (state.w144) ^ (state.w166);
		state.w166 = (state.w166) & ~(state.w34);
		state.w144 = (state.w114) ^ (state.w26);
		state.w167 = (state.w144) ^ (state.w167);
		state.w81 = (state.w167) ^ (state.w81);
		state.w100 = (state.w114) ^ (state.w100);
		state.w100 = (state.w100) | (state.w34);
		state.w100 = (state.w138) ^ (state.w100);
		state.w60 = (state.w135) & ~(state.w60);
		state.w60 = (state.w136) ^ (state.w60);
		state.w67 = (state.w60) ^ (state.w67);
		// w60's previous value has just been folded into w67, so the field can be rebuilt from
		// w26, w135 and w34.
		state.w60 = (state.w26) & ~(state.w135);
		state.w60 = (state.w34) & ~(state.w60);
		state.w136 = (state.w26) & (state.w135);
		state.w136 = (state.w171) ^ (state.w136);
		state.w136 = (state.w136) | (state.w34);
		state.w136 = (state.w10) ^ (state.w136);
		state.w136 = (state.w136) & ~(state.w105);
		state.w136 = (state.w100) ^ (state.w136);
		state.w136 = (state.w2) & ~(state.w136);
		state.w136 = (state.w81) ^ (state.w136);
		state.w134 = (state.w136) ^ (state.w134);
		state.w97 = (state.w135) & ~(state.w97);
		state.w97 = (state.w56) ^ (state.w97);
		state.w15 = (state.w97) ^ (state.w15);
		// w97 now holds w135 & ~w10, so the next line, w135 & ~w97, reduces to w135 & w10.
		state.w97 = (state.w135) & ~(state.w10);
		state.w56 = (state.w135) & ~(state.w97);
		state.w56 = (state.w34) & ~(state.w56);
		state.w56 = (state.w105) | (state.w56);
		state.w56 = (state.w128) ^ (state.w56);
		state.w56 = (state.w2) & ~(state.w56);
		state.w1 = (state.w97) ^ (state.w1);
		state.w1 = (state.w105) | (state.w1);
		state.w1 = (state.w166) ^ (state.w1);
		state.w1 = (state.w2) & (state.w1);
		state.w1 = (state.w142) ^ (state.w1);
		// w39 is updated here. From this point it is combined with w31, w47, w7, w15 and w89 in a
		// dense block in which many fields are rebuilt from the same few inputs.
		state.w39 = (state.w1) ^ (state.w39);
		state.w1 = (state.w39) & (state.w31);
		state.w142 = (state.w47) & (state.w1);
		state.w142 = (state.w39) ^ (state.w142);
		state.w142 = (state.w89) & ~(state.w142);
		state.w166 = (state.w47) & (state.w1);
		state.w128 = (state.w47) & ~(state.w39);
		state.w128 = (state.w31) ^ (state.w128);
		state.w128 = (state.w128) | (state.w89);
		state.w136 = (state.w39) & (state.w7);
		state.w81 = (state.w7) & ~(state.w136);
		state.w186 = (state.w39) ^ (state.w186);
		state.w100 = (state.w47) & ~(state.w39);
		state.w171 = (state.w39) & ~(state.w7);
		state.w167 = (state.w31) ^ (state.w39);
		state.w144 = (state.w47) & ~(state.w167);
		state.w144 = (state.w31) ^ (state.w144);
		state.w144 = (state.w89) & (state.w144);
		state.w144 = (state.w39) ^ (state.w144);
		state.w82 = (state.w47) & ~(state.w167);
		state.w82 = (state.w1) ^ (state.w82);
		state.w82 = (state.w82) & ~(state.w89);
		state.w181 = (state.w47) & (state.w167);
		state.w168 = (state.w47) & (state.w167);
		state.w74 = (state.w167) ^ (state.w74);
		state.w74 = (state.w74) & ~(state.w89);
		state.w165 = (state.w47) & ~(state.w167);
		state.w176 = (state.w39) & (state.w15);
		state.w182 = (state.w31) | (state.w39);
		state.w100 = (state.w182) ^ (state.w100);
		state.w111 = (state.w100) | (state.w89);
		state.w111 = (state.w168) ^ (state.w111);
		state.w142 = (state.w100) ^ (state.w142);
		state.w182 = (state.w47) & ~(state.w182);
		state.w182 = (state.w1) ^ (state.w182);
		state.w74 = (state.w182) ^ (state.w74);
		state.w182 = (state.w89) & (state.w182);
		state.w1 = (state.w7) & ~(state.w39);
		state.w100 = (state.w31) & ~(state.w39);
		state.w181 = (state.w100) ^ (state.w181);
		state.w128 = (state.w181) ^ (state.w128);
		state.w181 = (state.w100) | (state.w89);
		state.w178 = (state.w47) & ~(state.w100);
		state.w174 = (state.w100) ^ (state.w174);
		state.w99 = (state.w174) & ~(state.w89);
		state.w99 = (state.w186) ^ (state.w99);
		state.w174 = (state.w174) & ~(state.w89);
		state.w174 = (state.w31) ^ (state.w174);
		// At this point w100 is w31 & ~w39, so OR with w39 gives w31 | w39. For example, w31=1100
		// and w39=1010 give 0100 and then 1110.
		state.w100 = (state.w100) | (state.w39);
		state.w163 = (state.w47) & (state.w100);
		state.w163 = (state.w163) & ~(state.w89);
		state.w165 = (state.w100) ^ (state.w165);
		state.w165 = (state.w89) & (state.w165);
		state.w165 = (state.w168) ^ (state.w165);
		state.w168 = (state.w47) & (state.w100);
		// w100 ^ (w47 & w100) leaves w100 & ~w47.
		state.w168 = (state.w100) ^ (state.w168);
		state.w168 = (state.w168) & ~(state.w89);
		state.w168 = (state.w186) ^ (state.w168);
		state.w186 = (state.w39) | (state.w7);
		state.w100 = (state.w186) & ~(state.w7);
		state.w113 = (state.w15) | (state.w100);
		state.w155 = (state.w39) & ~(state.w31);
		state.w166 = (state.w155) ^ (state.w166);
		state.w182 = (state.w166) ^ (state.w182);
		state.w166 = (state.w166) & ~(state.w89);
		state.w166 = (state.w39) ^ (state.w166);
		state.w178 = (state.w155) ^ (state.w178);
		state.w181 = (state.w178) ^ (state.w181);
		state.w178 = (state.w47) & (state.w155);
		state.w178 = (state.w167) ^ (state.w178);
		state.w163 = (state.w178) ^ (state.w163);
		state.w64 = (state.w155) ^ (state.w64);
		state.w178 = (state.w64) & ~(state.w89);
		state.w178 = (state.w155) ^ (state.w178);
		state.w64 = (state.w64) & ~(state.w89);
		state.w64 = (state.w47) ^ (state.w64);
		state.w155 = (state.w39) ^ (state.w7);
		state.w167 = (state.w26) & (state.w97);
		state.w60 = (state.w167) ^ (state.w60);
		state.w60 = (state.w60) & ~(state.w105);
		state.w167 = (state.w34) & ~(state.w97);
		state.w167 = (state.w122) ^ (state.w167);
		state.w60 = (state.w167) ^ (state.w60);
		state.w56 = (state.w60) ^ (state.w56);
		// After this XOR with w33, w56 is read later as a mask, as in w51 & ~w56, so this step
		// must come before those reads.
		state.w56 = (state.w56) ^ (state.w33);
		state.w97 = (state.w26) & ~(state.w97);
		state.w97 = (state.w114) ^ (state.w97);
		state.w114 = (state.w34) & ~(state.w97);
		state.w114 = (state.w52) ^ (state.w114);
		state.w148 = (state.w114) ^ (state.w148);
		state.w148 = (state.w2) & ~(state.w148);
		state.w97 = (state.w34) & (state.w97);
		state.w97 = (state.w138) ^ (state.w97);
		state.w102 = (state.w97) ^ (state.w102);
		state.w148 = (state.w102) ^ (state.w148);
		state.w45 = (state.w148) ^ (state.w45);
		state.w148 = (state.w7) & (state.w45);
		state.w102 = (state.w7) & (state.w45);
		state.w127 = (state.w45) & ~(state.w127);
		state.w19 = (state.w91) ^ (state.w19);
		state.w184 = (state.w19) ^ (state.w184);
		state.w183 = (state.w91) ^ (state.w183);
		state.w44 = (state.w183) ^ (state.w44);
		state.w49 = (state.w44) ^ (state.w49);
		state.w44 = (state.w33) & ~(state.w91);
		state.w44 = (state.w154) ^ (state.w44);
		state.w44 = (state.w44) & ~(state.w51);
		state.w44 = (state.w72) ^ (state.w44);
		state.w44 = (state.w123) & ~(state.w44);
		state.w44 = (state.w49) ^ (state.w44);
		state.w20 = (state.w44) ^ (state.w20);
		// (w4 | w20) & ~w4 reduces to w20 & ~w4. For example, w4=0101 and w20=0011 give 0111 and
		// then 0010.
		state.w44 = (state.w4) | (state.w20);
		state.w44 = (state.w44) & ~(state.w4);
		state.w49 = (state.w36) | (state.w44);
		state.w49 = (state.w4) ^ (state.w49);
		// Three fields get the same w36 | w44. Each is then mixed differently: w72 with w44, w154
		// with w97, and w183 through w52.
		state.w72 = (state.w36) | (state.w44);
		state.w154 = (state.w36) | (state.w44);
		state.w183 = (state.w36) | (state.w44);
		state.w19 = (state.w4) & ~(state.w20);
		state.w19 = (state.w19) & ~(state.w36);
		state.w19 = (state.w44) ^ (state.w19);
		state.w19 = (state.w140) & ~(state.w19);
		state.w44 = (state.w20) & (state.w4);
		state.w97 = (state.w4) & ~(state.w44);
		state.w138 = (state.w36) | (state.w97);
		state.w138 = (state.w44) ^ (state.w138);
		state.w44 = (state.w20) & ~(state.w4);
		state.w72 = (state.w44) ^ (state.w72);
		state.w72 = (state.w140) & ~(state.w72);
		state.w114 = (state.w44) & ~(state.w36);
		state.w114 = (state.w140) & ~(state.w114);
		state.w44 = (state.w44) & ~(state.w36);
		state.w44 = (state.w97) ^ (state.w44);
		state.w72 = (state.w44) ^ (state.w72);
		state.w114 = (state.w44) ^ (state.w114);
		state.w44 = (state.w140) & (state.w20);
		state.w97 = (state.w20) ^ (state.w4);
		state.w154 = (state.w97) ^ (state.w154);
		state.w44 = (state.w154) ^ (state.w44);
		state.w154 = (state.w140) & (state.w97);
		state.w154 = (state.w49) ^ (state.w154);
		state.w154 = (state.w154) & (state.w12);
		state.w49 = (state.w36) | (state.w97);
		state.w49 = (state.w20) ^ (state.w49);
		state.w19 = (state.w49) ^ (state.w19);
		state.w154 = (state.w19) ^ (state.w154);
		// Both lines split the current w154 by w124. w19 gets the bits where w124 is 1 and w154 is
		// 0, and w154 keeps only the positions where w124 is 0. w19 must be computed first,
		// because the next line changes w154.
		state.w19 = (state.w124) & ~(state.w154);
		state.w154 = (state.w154) & ~(state.w124);
		state.w49 = (state.w36) | (state.w97);
		state.w49 = (state.w4) ^ (state.w49);
		state.w52 = (state.w140) & ~(state.w49);
		state.w52 = (state.w183) ^ (state.w52);
		state.w52 = (state.w12) & (state.w52);
		state.w52 = (state.w72) ^ (state.w52);
		state.w19 = (state.w52) ^ (state.w19);
		state.w63 = (state.w19) ^ (state.w63);
		// The freshly updated w63 selects per bit in each of these pairs: x becomes (w63 & y) ^ z
		// or (w63 & ~y) ^ z. Each pair reads results built in the w39 block above.
		state.w178 = (state.w63) & (state.w178);
		state.w178 = (state.w166) ^ (state.w178);
		state.w142 = (state.w63) & (state.w142);
		state.w142 = (state.w181) ^ (state.w142);
		state.w99 = (state.w63) & ~(state.w99);
		state.w99 = (state.w168) ^ (state.w99);
		state.w174 = (state.w63) & ~(state.w174);
		state.w174 = (state.w163) ^ (state.w174);
		state.w82 = (state.w63) & ~(state.w82);
		state.w82 = (state.w74) ^ (state.w82);
		state.w111 = (state.w63) & (state.w111);
		state.w111 = (state.w165) ^ (state.w111);
		state.w182 = (state.w63) & ~(state.w182);
		state.w182 = (state.w128) ^ (state.w182);
		state.w64 = (state.w63) & (state.w64);
		state.w64 = (state.w144) ^ (state.w64);
		state.w154 = (state.w52) ^ (state.w154);
		state.w53 = (state.w154) ^ (state.w53);
		state.w49 = (state.w140) & ~(state.w49);
		state.w49 = (state.w4) ^ (state.w49);
		state.w49 = (state.w12) & ~(state.w49);
		state.w49 = (state.w44) ^ (state.w49);
		state.w97 = (state.w140) & (state.w97);
		state.w97 = (state.w138) ^ (state.w97);
		state.w97 = (state.w12) & (state.w97);
		state.w97 = (state.w114) ^ (state.w97);
		state.w114 = (state.w124) & ~(state.w97);
		state.w114 = (state.w49) ^ (state.w114);
		state.w11 = (state.w114) ^ (state.w11);
		// w41 ^ (w11 & ~w41) equals w41 | w11, and w41 ^ (w11 & w41) equals w41 & ~w11. With
		// w11=1100 and w41=1010 these give 1110 and 0010.
		state.w114 = (state.w11) & ~(state.w41);
		state.w114 = (state.w41) ^ (state.w114);
		state.w138 = (state.w11) & (state.w41);
		state.w44 = (state.w11) & (state.w41);
		state.w44 = (state.w41) ^ (state.w44);
		state.w154 = (state.w44) & ~(state.w134);
		state.w154 = (state.w138) ^ (state.w154);
		state.w44 = (state.w44) & ~(state.w134);
		state.w138 = (state.w11) & ~(state.w41);
		state.w97 = (state.w97) & ~(state.w124);
		state.w97 = (state.w49) ^ (state.w97);
		// The final XOR with w123 makes w97 a settled input. The lines below split it against w83
		// into AND, OR, XOR and AND-NOT forms.
		state.w97 = (state.w97) ^ (state.w123);
		state.w49 = (state.w97) & ~(state.w83);
		state.w52 = (state.w49) | (state.w83);
		state.w144 = (state.w97) | (state.w83);
		state.w128 = (state.w67) | (state.w144);
		state.w165 = (state.w67) | (state.w144);
		state.w74 = (state.w97) ^ (state.w83);
		state.w163 = (state.w83) & (state.w97);
		state.w168 = (state.w83) & ~(state.w97);
		state.w165 = (state.w168) ^ (state.w165);
		state.w181 = (state.w83) & ~(state.w168);
		state.w166 = (state.w33) & (state.w91);
		state.w166 = (state.w158) ^ (state.w166);
		state.w125 = (state.w166) ^ (state.w125);
		state.w125 = (state.w125) & ~(state.w51);
		state.w125 = (state.w184) ^ (state.w125);
		state.w125 = (state.w123) & (state.w125);
		state.w125 = (state.w185) ^ (state.w125);
		state.w132 = (state.w125) ^ (state.w132);
		// w0 still holds its entry value here; it is replaced only when the later chain rebuilds
		// it from w132 & ~w0.
		state.w125 = (state.w0) ^ (state.w132);
		state.w185 = (state.w36) | (state.w132);
		state.w184 = (state.w132) & ~(state.w48);
		state.w184 = (state.w141) ^ (state.w184);
		state.w184 = (state.w30) | (state.w184);
		state.w166 = (state.w104) & ~(state.w132);
		state.w166 = (state.w187) ^ (state.w166);
		state.w166 = (state.w30) | (state.w166);
		state.w156 = (state.w132) & ~(state.w156);
		state.w156 = (state.w3) ^ (state.w156);
		state.w184 = (state.w156) ^ (state.w184);
		state.w156 = (state.w132) & (state.w14);
		state.w156 = (state.w18) ^ (state.w156);
		state.w156 = (state.w30) | (state.w156);
		state.w156 = (state.w125) ^ (state.w156);
		state.w141 = (state.w132) & ~(state.w141);
		state.w141 = (state.w48) ^ (state.w141);
		state.w141 = (state.w30) | (state.w141);
		state.w48 = (state.w132) & (state.w104);
		// w104 ^ (w132 & w104) equals w104 & ~w132, and the following pair reduces w48 ^ (w48 &
		// ~w30) to w48 & w30.
		state.w48 = (state.w104) ^ (state.w48);
		state.w125 = (state.w48) & ~(state.w30);
		state.w125 = (state.w48) ^ (state.w125);
		state.w125 = (state.w125) | (state.w38);
		state.w48 = (state.w132) & ~(state.w93);
		state.w18 = (state.w108) & (state.w48);
		state.w3 = (state.w48) ^ (state.w108);
		state.w3 = (state.w3) & (state.w36);
		state.w3 = (state.w3) & ~(state.w187);
		state.w158 = (state.w48) & (state.w36);
		state.w162 = (state.w132) & ~(state.w162);
		state.w162 = (state.w137) ^ (state.w162);
		state.w17 = (state.w162) ^ (state.w17);
		state.w125 = (state.w17) ^ (state.w125);
		state.w112 = (state.w125) ^ (state.w112);
		state.w125 = (state.w41) ^ (state.w112);
		state.w17 = (state.w125) ^ (state.w11);
		state.w17 = (state.w17) | (state.w134);
		state.w162 = (state.w11) & ~(state.w125);
		state.w137 = (state.w11) & ~(state.w125);
		// w125 ^ (w11 & ~w125) equals w125 | w11, which is then ORed with w134.
		state.w137 = (state.w125) ^ (state.w137);
		state.w137 = (state.w137) | (state.w134);
		state.w19 = (state.w112) & ~(state.w41);
		state.w138 = (state.w19) ^ (state.w138);
		state.w138 = (state.w134) & (state.w138);
		state.w138 = (state.w114) ^ (state.w138);
		state.w72 = (state.w112) & ~(state.w19);
		state.w72 = (state.w11) & ~(state.w72);
		state.w72 = (state.w19) ^ (state.w72);
		state.w72 = (state.w72) | (state.w134);
		state.w183 = (state.w11) & (state.w19);
		state.w183 = (state.w183) & ~(state.w134);
		state.w60 = (state.w19) & ~(state.w134);
		state.w60 = (state.w11) ^ (state.w60);
		state.w167 = (state.w19) ^ (state.w11);
		state.w122 = (state.w167) | (state.w134);
		state.w122 = (state.w114) ^ (state.w122);
		state.w114 = (state.w11) & ~(state.w19);
		state.w114 = (state.w125) ^ (state.w114);
		state.w125 = (state.w114) | (state.w134);
		// w125 has already taken the OR form of w114 with w134, so w114 can now be overwritten
		// with the XOR form.
		state.w114 = (state.w114) ^ (state.w134);
		state.w8 = (state.w41) & ~(state.w112);
		state.w162 = (state.w8) ^ (state.w162);
		state.w44 = (state.w162) ^ (state.w44);
		state.w162 = (state.w112) | (state.w8);
		state.w85 = (state.w11) & (state.w162);
		state.w85 = (state.w8) ^ (state.w85);
		state.w179 = (state.w134) & (state.w162);
		state.w179 = (state.w167) ^ (state.w179);
		state.w167 = (state.w11) & (state.w162);
		state.w167 = (state.w19) ^ (state.w167);
		state.w167 = (state.w167) ^ (state.w134);
		state.w160 = (state.w11) & (state.w162);
		state.w160 = (state.w112) ^ (state.w160);
		state.w160 = (state.w160) | (state.w134);
		state.w8 = (state.w11) & (state.w8);
		state.w8 = (state.w19) ^ (state.w8);
		state.w160 = (state.w8) ^ (state.w160);
		// The first w11 & w112 is consumed by w72 at once. It is then computed again into w8 and
		// combined with w41 & w112.
		state.w8 = (state.w11) & (state.w112);
		state.w72 = (state.w8) ^ (state.w72);
		state.w8 = (state.w11) & (state.w112);
		state.w19 = (state.w41) & (state.w112);
		state.w8 = (state.w19) ^ (state.w8);
		state.w137 = (state.w8) ^ (state.w137);
		state.w19 = (state.w19) ^ (state.w11);
		state.w125 = (state.w19) ^ (state.w125);
		state.w19 = (state.w112) | (state.w41);
		state.w19 = (state.w11) & ~(state.w19);
		state.w19 = (state.w162) ^ (state.w19);
		state.w19 = (state.w19) & ~(state.w134);
		state.w19 = (state.w85) ^ (state.w19);
		state.w96 = (state.w132) & ~(state.w96);
		state.w96 = (state.w98) ^ (state.w96);
		state.w96 = (state.w96) & ~(state.w30);
		state.w98 = (state.w93) ^ (state.w132);
		state.w158 = (state.w98) ^ (state.w158);
		state.w158 = (state.w187) | (state.w158);
		state.w85 = (state.w108) & (state.w132);
		state.w162 = (state.w93) & (state.w132);
		state.w85 = (state.w162) ^ (state.w85);
		state.w85 = (state.w36) | (state.w85);
		state.w8 = (state.w108) & ~(state.w162);
		state.w8 = (state.w162) ^ (state.w8);
		state.w8 = (state.w8) & ~(state.w187);
		state.w153 = (state.w108) & ~(state.w162);
		state.w153 = (state.w48) ^ (state.w153);
		state.w153 = (state.w153) & ~(state.w36);
		state.w133 = (state.w108) & ~(state.w162);
		state.w133 = (state.w132) ^ (state.w133);
		state.w153 = (state.w133) ^ (state.w153);
		state.w3 = (state.w153) ^ (state.w3);
		state.w3 = (state.w140) | (state.w3);
		state.w153 = (state.w108) & (state.w162);
		state.w153 = (state.w48) ^ (state.w153);
		state.w153 = (state.w153) & ~(state.w36);
		state.w133 = (state.w132) & ~(state.w162);
		state.w133 = (state.w108) & ~(state.w133);
		state.w150 = (state.w108) & (state.w162);
		state.w150 = (state.w36) | (state.w150);
		state.w150 = (state.w98) ^ (state.w150);
		state.w8 = (state.w150) ^ (state.w8);
		state.w3 = (state.w8) ^ (state.w3);
		state.w117 = (state.w3) ^ (state.w117);
		// w117 is updated and then acts as the main selector against w168, w97, w74, w49 and w83
		// in the block below.
		state.w52 = (state.w117) & (state.w52);
		state.w52 = (state.w168) ^ (state.w52);
		state.w52 = (state.w67) | (state.w52);
		state.w3 = (state.w117) & ~(state.w168);
		// w168 ^ (w117 & ~w168) equals w168 | w117. The later pair w168 ^ (w117 & w168) gives w168
		// & ~w117 instead.
		state.w3 = (state.w168) ^ (state.w3);
		state.w8 = (state.w67) | (state.w3);
		state.w150 = (state.w117) & ~(state.w168);
		state.w98 = (state.w117) & (state.w168);
		state.w98 = (state.w83) ^ (state.w98);
		state.w72 = (state.w117) & (state.w72);
		state.w72 = (state.w125) ^ (state.w72);
		state.w125 = (state.w117) & (state.w97);
		state.w125 = (state.w74) ^ (state.w125);
		state.w146 = (state.w67) | (state.w125);
		state.w126 = (state.w67) | (state.w125);
		state.w65 = (state.w117) & (state.w74);
		state.w128 = (state.w65) ^ (state.w128);
		state.w65 = (state.w117) & (state.w49);
		state.w143 = (state.w117) & (state.w97);
		state.w143 = (state.w143) & ~(state.w67);
		state.w143 = (state.w98) ^ (state.w143);
		state.w17 = (state.w117) & ~(state.w17);
		state.w17 = (state.w60) ^ (state.w17);
		state.w17 = (state.w161) & (state.w17);
		state.w49 = (state.w49) ^ (state.w117);
		state.w49 = (state.w67) | (state.w49);
		state.w49 = (state.w3) ^ (state.w49);
		state.w3 = (state.w117) & (state.w168);
		state.w3 = (state.w168) ^ (state.w3);
		state.w3 = (state.w3) & ~(state.w67);
		state.w60 = (state.w67) & ~(state.w117);
		state.w168 = (state.w117) & (state.w168);
		state.w168 = (state.w97) ^ (state.w168);
		state.w168 = (state.w67) | (state.w168);
		state.w98 = (state.w117) & ~(state.w97);
		state.w98 = (state.w83) ^ (state.w98);
		state.w90 = (state.w98) & (state.w67);
		state.w90 = (state.w125) ^ (state.w90);
		state.w126 = (state.w98) ^ (state.w126);
		state.w163 = (state.w117) & (state.w163);
		state.w163 = (state.w144) ^ (state.w163);
		state.w146 = (state.w163) ^ (state.w146);
		state.w163 = (state.w117) & ~(state.w83);
		state.w163 = (state.w97) ^ (state.w163);
		state.w168 = (state.w163) ^ (state.w168);
		state.w160 = (state.w117) & ~(state.w160);
		state.w160 = (state.w19) ^ (state.w160);
		state.w163 = (state.w117) & ~(state.w97);
		state.w163 = (state.w144) ^ (state.w163);
		state.w183 = (state.w117) & ~(state.w183);
		state.w183 = (state.w114) ^ (state.w183);
		state.w17 = (state.w183) ^ (state.w17);
		state.w14 = (state.w17) ^ (state.w14);
		state.w17 = (state.w117) & ~(state.w74);
		state.w17 = (state.w181) ^ (state.w17);
		state.w17 = (state.w67) | (state.w17);
		state.w17 = (state.w163) ^ (state.w17);
		state.w163 = (state.w117) & (state.w97);
		state.w163 = (state.w97) ^ (state.w163);
		state.w8 = (state.w163) ^ (state.w8);
		state.w167 = (state.w167) | (state.w117);
		state.w167 = (state.w19) ^ (state.w167);
		state.w137 = (state.w117) & ~(state.w137);
		state.w137 = (state.w138) ^ (state.w137);
		state.w137 = (state.w137) & (state.w161);
		state.w137 = (state.w72) ^ (state.w137);
		state.w105 = (state.w137) ^ (state.w105);
		state.w44 = (state.w117) & (state.w44);
		state.w44 = (state.w154) ^ (state.w44);
		state.w44 = (state.w161) & ~(state.w44);
		state.w44 = (state.w160) ^ (state.w44);
		state.w44 = (state.w44) ^ (state.w76);
		// w160 receives the complement of the finished w44, so both polarities are available
		// afterwards. Its earlier value was consumed by w44 just above.
		state.w160 = ~(state.w44);
		state.w122 = (state.w117) & ~(state.w122);
		state.w122 = (state.w179) ^ (state.w122);
		state.w122 = (state.w161) & ~(state.w122);
		state.w122 = (state.w167) ^ (state.w122);
		state.w122 = (state.w122) ^ (state.w36);
		// w167 likewise becomes the complement of the finished w122, after its previous value was
		// read into w122.
		state.w167 = ~(state.w122);
		state.w74 = (state.w74) ^ (state.w117);
		state.w52 = (state.w74) ^ (state.w52);
		state.w147 = (state.w132) & (state.w147);
		state.w147 = (state.w187) ^ (state.w147);
		state.w141 = (state.w147) ^ (state.w141);
		state.w141 = (state.w38) | (state.w141);
		state.w147 = (state.w108) & (state.w132);
		// w132 ^ (w108 & w132) leaves w132 & ~w108 before the mask by ~w36 and the XOR with w93.
		state.w147 = (state.w132) ^ (state.w147);
		state.w147 = (state.w147) & ~(state.w36);
		state.w147 = (state.w93) ^ (state.w147);
		state.w147 = (state.w187) | (state.w147);
		state.w74 = (state.w108) & ~(state.w132);
		state.w74 = (state.w74) & ~(state.w36);
		// w0 is rebuilt from its own entry value, read once more here, and then flows through w166
		// and w141 into w51.
		state.w0 = (state.w132) & ~(state.w0);
		state.w0 = (state.w27) ^ (state.w0);
		state.w166 = (state.w0) ^ (state.w166);
		state.w141 = (state.w166) ^ (state.w141);
		state.w51 = (state.w141) ^ (state.w51);
		state.w141 = (state.w51) & ~(state.w56);
		state.w166 = (state.w51) & ~(state.w56);
		state.w73 = (state.w132) & ~(state.w73);
		state.w73 = (state.w104) ^ (state.w73);
		state.w73 = (state.w73) & ~(state.w30);
		state.w130 = (state.w132) & ~(state.w130);
		state.w130 = (state.w57) ^ (state.w130);
		state.w96 = (state.w130) ^ (state.w96);
		state.w96 = (state.w96) & ~(state.w38);
		state.w96 = (state.w184) ^ (state.w96);
		state.w55 = (state.w96) ^ (state.w55);
		state.w174 = (state.w55) & ~(state.w174);
		state.w174 = (state.w182) ^ (state.w174);
		state.w124 = (state.w174) ^ (state.w124);
		// w174 becomes ~w124 right after w124 is updated. The same complement step follows for w64
		// into w82 and for w86 into w178.
		state.w174 = ~(state.w124);
		state.w64 = (state.w55) & (state.w64);
		state.w64 = (state.w82) ^ (state.w64);
		// The XOR with w187 comes after the selection on w55, so w64 and its complement w82 both
		// include it.
		state.w64 = (state.w64) ^ (state.w187);
		state.w82 = ~(state.w64);
		state.w178 = (state.w55) & ~(state.w178);
		state.w178 = (state.w111) ^ (state.w178);
		state.w86 = (state.w178) ^ (state.w86);
		state.w178 = ~(state.w86);
		state.w99 = (state.w55) & (state.w99);
		state.w99 = (state.w142) ^ (state.w99);
		state.w10 = (state.w99) ^ (state.w10);
		state.w99 = (state.w132) ^ (state.w108);
		state.w85 = (state.w99) ^ (state.w85);
		state.w99 = (state.w93) | (state.w132);
		state.w142 = (state.w108) & ~(state.w99);
		state.w142 = (state.w162) ^ (state.w142);
		state.w162 = (state.w108) & (state.w99);
		// w99 is w93 | w132 here, so w99 ^ (w108 & w99) reduces to w99 & ~w108.
		state.w162 = (state.w99) ^ (state.w162);
		state.w162 = (state.w36) | (state.w162);
		state.w162 = (state.w142) ^ (state.w162);
		state.w18 = (state.w99) ^ (state.w18);
		state.w18 = (state.w18) & ~(state.w187);
		state.w18 = (state.w162) ^ (state.w18);
		state.w162 = (state.w108) & ~(state.w99);
		state.w162 = (state.w93) ^ (state.w162);
		state.w162 = (state.w162) & ~(state.w36);
		state.w162 = (state.w180) ^ (state.w162);
		state.w158 = (state.w162) ^ (state.w158);
		state.w162 = (state.w108) & ~(state.w99);
		state.w162 = (state.w48) ^ (state.w162);
		state.w162 = (state.w162) & (state.w36);
		state.w162 = (state.w93) ^ (state.w162);
		state.w147 = (state.w162) ^ (state.w147);
		state.w147 = (state.w147) | (state.w140);
		state.w147 = (state.w18) ^ (state.w147);
		// w5 receives its second XOR update. The steps below read this new w5, while w91 and masks
		// built earlier still derive from the old one.
		state.w5 = (state.w147) ^ (state.w5);
		state.w147 = (state.w5) & ~(state.w84);
		state.w18 = (state.w5) & ~(state.w56);
		state.w162 = (state.w5) & ~(state.w18);
		state.w162 = (state.w51) & ~(state.w162);
		state.w166 = (state.w18) ^ (state.w166);
		state.w48 = (state.w18) ^ (state.w51);
		state.w180 = (state.w51) & (state.w18);
		state.w142 = (state.w51) & (state.w18);
		state.w111 = (state.w5) & ~(state.w84);
		state.w111 = (state.w21) ^ (state.w111);
		state.w182 = (state.w5) & ~(state.w21);
		state.w96 = (state.w5) ^ (state.w21);
		state.w184 = (state.w84) | (state.w96);
		state.w130 = (state.w96) & ~(state.w84);
		state.w57 = (state.w84) | (state.w96);
		state.w104 = (state.w96) & ~(state.w84);
		state.w0 = (state.w51) & (state.w5);
		state.w179 = (state.w51) & ~(state.w5);
		state.w154 = (state.w84) | (state.w5);
		state.w154 = (state.w96) ^ (state.w154);
		state.w96 = (state.w21) | (state.w5);
		state.w137 = (state.w84) | (state.w96);
		state.w96 = (state.w96) & ~(state.w21);
		state.w72 = (state.w84) | (state.w96);
		state.w137 = (state.w96) ^ (state.w137);
		state.w96 = (state.w51) & (state.w5);
		state.w138 = (state.w51) & ~(state.w5);
		state.w19 = (state.w56) | (state.w5);
		state.w163 = (state.w19) ^ (state.w51);
		state.w181 = (state.w51) & ~(state.w19);
		state.w181 = (state.w56) ^ (state.w181);
		state.w183 = (state.w51) & ~(state.w19);
		state.w141 = (state.w19) ^ (state.w141);
		state.w141 = (state.w97) & ~(state.w141);
		state.w19 = (state.w51) & ~(state.w5);
		state.w19 = (state.w18) ^ (state.w19);
		state.w114 = (state.w5) & (state.w21);
		state.w144 = (state.w21) & ~(state.w114);
		state.w184 = (state.w144) ^ (state.w184);
		state.w104 = (state.w144) ^ (state.w104);
		state.w98 = (state.w84) | (state.w144);
		state.w98 = (state.w144) ^ (state.w98);
		state.w139 = (state.w114) ^ (state.w139);
		state.w114 = (state.w56) & ~(state.w5);
		state.w144 = (state.w51) & ~(state.w114);
		state.w162 = (state.w114) ^ (state.w162);
		state.w96 = (state.w114) ^ (state.w96);
		state.w142 = (state.w114) ^ (state.w142);
		state.w125 = (state.w114) | (state.w5);
		state.w180 = (state.w125) ^ (state.w180);
		state.w144 = (state.w125) ^ (state.w144);
		state.w144 = (state.w97) & (state.w144);
		state.w125 = (state.w51) & ~(state.w114);
		state.w125 = (state.w114) ^ (state.w125);
		state.w70 = (state.w51) & (state.w114);
		state.w70 = (state.w18) ^ (state.w70);
		state.w138 = (state.w114) ^ (state.w138);
		state.w157 = (state.w114) ^ (state.w51);
		state.w88 = (state.w51) & (state.w5);
		state.w88 = (state.w56) ^ (state.w88);
		state.w87 = (state.w56) ^ (state.w5);
		state.w43 = (state.w51) & (state.w87);
		state.w43 = (state.w56) ^ (state.w43);
		state.w92 = (state.w87) ^ (state.w51);
		state.w179 = (state.w87) ^ (state.w179);
		state.w87 = (state.w21) & ~(state.w5);
		state.w147 = (state.w87) ^ (state.w147);
		state.w69 = (state.w5) ^ (state.w84);
		// w99 is still w93 | w132, so masking by ~w132 leaves w93 & ~w132. w36, an input up to
		// here, is then overwritten, so every later read of w36 sees the new value.
		state.w99 = (state.w99) & ~(state.w132);
		state.w36 = (state.w36) | (state.w99);
		state.w36 = (state.w133) ^ (state.w36);
		state.w36 = (state.w36) & ~(state.w187);
		state.w133 = (state.w108) & ~(state.w132);
		state.w133 = (state.w132) ^ (state.w133);
		state.w153 = (state.w133) ^ (state.w153);
		state.w36 = (state.w153) ^ (state.w36);
		state.w36 = (state.w36) & ~(state.w140);
		state.w36 = (state.w158) ^ (state.w36);
		state.w115 = (state.w36) ^ (state.w115);
		// w133 and w109 repeat w89 & ~w115, and w153 and w118 both hold w115 | w89. For w35, w89 ^
		// (w89 & ~w115) reduces to w89 & w115; with w89=1100 and w115=1010 that is 1000.
		state.w36 = (state.w89) & ~(state.w115);
		state.w158 = (state.w89) ^ (state.w115);
		state.w153 = (state.w115) | (state.w89);
		state.w133 = (state.w89) & ~(state.w115);
		state.w118 = (state.w115) | (state.w89);
		state.w109 = (state.w89) & ~(state.w115);
		state.w35 = (state.w89) & ~(state.w115);
		state.w35 = (state.w89) ^ (state.w35);
		state.w35 = (state.w35) & (state.w112);
		state.w35 = (state.w134) & ~(state.w35);
		state.w78 = (state.w132) & ~(state.w78);
		state.w78 = (state.w27) ^ (state.w78);
		state.w73 = (state.w78) ^ (state.w73);
		state.w73 = (state.w73) | (state.w38);
		state.w73 = (state.w156) ^ (state.w73);
		// w29 is updated and then selects against w71, w172, w7, w37 and w45 throughout the rest
		// of the method.
		state.w29 = (state.w73) ^ (state.w29);
		state.w73 = (state.w71) & ~(state.w29);
		state.w73 = (state.w37) ^ (state.w73);
		state.w73 = (state.w45) | (state.w73);
		state.w156 = (state.w172) & ~(state.w29);
		// w172 ^ (w172 & ~w29) equals w172 & w29, and w172 still holds w7 & ~w37 at this point.
		state.w156 = (state.w172) ^ (state.w156);
		state.w78 = (state.w156) & ~(state.w45);
		state.w182 = (state.w182) & (state.w29);
		state.w182 = (state.w98) ^ (state.w182);
		state.w182 = (state.w37) & (state.w182);
		state.w27 = (state.w29) | (state.w71);
		state.w27 = (state.w7) ^ (state.w27);
		state.w27 = (state.w45) & ~(state.w27);
		state.w130 = (state.w29) & ~(state.w130);
		state.w130 = (state.w137) ^ (state.w130);
		state.w137 = (state.w101) & ~(state.w29);
		state.w151 = (state.w29) | (state.w37);
		state.w151 = (state.w37) ^ (state.w151);
		state.w78 = (state.w151) ^ (state.w78);
		state.w148 = (state.w151) ^ (state.w148);
		state.w148 = (state.w53) & ~(state.w148);
		state.w148 = (state.w78) ^ (state.w148);
		state.w151 = (state.w151) & ~(state.w45);
		state.w78 = (state.w29) | (state.w7);
		state.w110 = (state.w45) & ~(state.w78);
		state.w110 = (state.w101) ^ (state.w110);
		state.w110 = (state.w53) & (state.w110);
		state.w13 = (state.w45) & ~(state.w78);
		state.w13 = (state.w137) ^ (state.w13);
		state.w110 = (state.w13) ^ (state.w110);
		state.w78 = (state.w45) & ~(state.w78);
		state.w78 = (state.w37) ^ (state.w78);
		state.w78 = (state.w53) & ~(state.w78);
		state.w68 = (state.w29) | (state.w68);
		state.w68 = (state.w71) ^ (state.w68);
		state.w127 = (state.w68) ^ (state.w127);
		state.w78 = (state.w127) ^ (state.w78);
		state.w127 = (state.w175) ^ (state.w29);
		state.w151 = (state.w127) ^ (state.w151);
		state.w184 = (state.w184) & ~(state.w29);
		state.w184 = (state.w98) ^ (state.w184);
		state.w184 = (state.w37) & ~(state.w184);
		state.w98 = (state.w94) & ~(state.w29);
		state.w98 = (state.w172) ^ (state.w98);
		state.w102 = (state.w98) ^ (state.w102);
		state.w102 = (state.w53) & (state.w102);
		state.w73 = (state.w98) ^ (state.w73);
		state.w94 = (state.w94) & ~(state.w29);
		state.w94 = (state.w45) & ~(state.w94);
		state.w94 = (state.w127) ^ (state.w94);
		state.w111 = (state.w29) & (state.w111);
		state.w111 = (state.w69) ^ (state.w111);
		state.w69 = (state.w45) | (state.w29);
		state.w102 = (state.w69) ^ (state.w102);
		state.w57 = (state.w29) | (state.w57);
		state.w57 = (state.w87) ^ (state.w57);
		state.w57 = (state.w37) & (state.w57);
		state.w57 = (state.w111) ^ (state.w57);
		state.w87 = (state.w29) & (state.w87);
		state.w87 = (state.w72) ^ (state.w87);
		state.w87 = (state.w37) & ~(state.w87);
		state.w87 = (state.w130) ^ (state.w87);
		state.w130 = (state.w172) & ~(state.w29);
		state.w130 = (state.w175) ^ (state.w130);
		state.w130 = (state.w130) & ~(state.w45);
		state.w130 = (state.w156) ^ (state.w130);
		state.w130 = (state.w53) & ~(state.w130);
		state.w147 = (state.w29) & (state.w147);
		state.w147 = (state.w154) ^ (state.w147);
		state.w184 = (state.w147) ^ (state.w184);
		state.w104 = (state.w29) & ~(state.w104);
		state.w104 = (state.w139) ^ (state.w104);
		state.w182 = (state.w104) ^ (state.w182);
		state.w104 = (state.w71) & ~(state.w29);
		state.w104 = (state.w101) ^ (state.w104);
		state.w104 = (state.w104) & ~(state.w45);
		state.w104 = (state.w127) ^ (state.w104);
		state.w130 = (state.w104) ^ (state.w130);
		state.w175 = (state.w29) | (state.w175);
		state.w175 = (state.w71) ^ (state.w175);
		state.w27 = (state.w175) ^ (state.w27);
		state.w27 = (state.w53) & ~(state.w27);
		state.w27 = (state.w151) ^ (state.w27);
		state.w151 = (state.w7) & ~(state.w29);
		// w7 ^ (w7 & ~w29) equals w7 & w29, which is then masked by ~w45 and XORed with w29.
		state.w151 = (state.w7) ^ (state.w151);
		state.w151 = (state.w151) & ~(state.w45);
		state.w151 = (state.w29) ^ (state.w151);
		state.w151 = (state.w53) & (state.w151);
		state.w151 = (state.w73) ^ (state.w151);
		// w172 is reassigned only here, after its last reads as w7 & ~w37, and now takes part in
		// building w94's complement-masked form.
		state.w172 = (state.w172) & ~(state.w29);
		state.w172 = (state.w172) & (state.w45);
		state.w172 = (state.w53) & ~(state.w172);
		state.w172 = (state.w94) ^ (state.w172);
		// These two steps give w108 & w93 & ~w132. That value feeds both the w185 chain and the
		// w74 chain, which meet again in w23.
		state.w94 = (state.w93) & ~(state.w132);
		state.w94 = (state.w108) & (state.w94);
		state.w185 = (state.w94) ^ (state.w185);
		state.w185 = (state.w187) | (state.w185);
		state.w185 = (state.w99) ^ (state.w185);
		state.w185 = (state.w185) & ~(state.w140);
		state.w74 = (state.w94) ^ (state.w74);
		state.w74 = (state.w187) | (state.w74);
		state.w74 = (state.w85) ^ (state.w74);
		state.w185 = (state.w74) ^ (state.w185);
		// w23 takes the last XOR update from the combined w185 and w74 chains.
		state.w23 = (state.w185) ^ (state.w23);
		// w91 still holds the w154 ^ w5 computed much earlier, so the result is w33 & ~(that old
		// value), not one using the current w154 and w5.
		state.w91 = (state.w33) & ~(state.w91);
	}
}
