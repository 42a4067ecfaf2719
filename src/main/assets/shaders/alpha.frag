#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec2 alpha;
uniform vec2 dark;
uniform float reference_alpha;
uniform vec4 color;
void main() {
vec4 c = v_color * texture2D(u_texture, v_texCoords);
c.rgb = mix(c.rgb, color.rgb, color.a) * (1.0 - dark.x);
c.a = clamp(c.a * reference_alpha + alpha.x, 0.0, 1.0);
gl_FragColor = c;
}
