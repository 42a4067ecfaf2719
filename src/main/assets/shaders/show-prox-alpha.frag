#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float reference_alpha;
void main() {
vec4 c = v_color * texture2D(u_texture, v_texCoords);
c.a = c.a * (1.0 - smoothstep(0.0, 0.15, abs(c.a - reference_alpha)));
gl_FragColor = c;
}
